package com.lorrerel.profinanceapi.pfix.messages;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

@Metadata(mv = {1, 1, 15}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0012\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\r\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u000b\n\u0002\u0010\u000e\n\0\b\u0016\u0018\u00002\u00020\u00012\u00020\u0002B\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0003B\u000f\b\u0016\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u001e\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020\u0001J\u000e\u0010!\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020\u0001J\u0018\u0010!\u001a\u00020\u001f2\u0006\u0010\"\u001a\u00020\u00012\u0006\u0010#\u001a\u00020\u0001H\u0002J\u001a\u0010$\u001a\u0004\u0018\u00010\u00052\u0006\u0010%\u001a\u00020\u000b2\u0006\u0010&\u001a\u00020\u000bH\u0016J\u000e\u0010'\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020\u0001J\u000e\u0010(\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020\u0001J\u0010\u0010)\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020\u0001H\u0002J\u0006\u0010*\u001a\u00020+R\u0013\u0010\u0007\u001a\u0004\u0018\u00010\u00058F\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\tR$\u0010\f\u001a\u00020\u000b2\u0006\u0010\n\u001a\u00020\u000b@VX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001c\u0010\u0011\u001a\u0004\u0018\u00010\u0005X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\t\"\u0004\b\u0013\u0010\u0006R$\u0010\u0015\u001a\u00020\u000b2\u0006\u0010\u0014\u001a\u00020\u000b8V@VX\u0096\u000e\u00a2\u0006\f\u001a\u0004\b\u0016\u0010\u000e\"\u0004\b\u0017\u0010\u0010R\u0011\u0010\u0018\u001a\u00020\u00198F\u00a2\u0006\u0006\u001a\u0004\b\u001a\u0010\u001bR\u0011\u0010\u001c\u001a\u00020\u00058F\u00a2\u0006\u0006\u001a\u0004\b\u001d\u0010\t\u00a8\u0006,", d2 = {"Lcom/lorrerel/profinanceapi/pfix/messages/PFixAbstractMessage;", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "()V", "buffer", "", "([B)V", "bytes", "getBytes", "()[B", "value", "", "code", "getCode", "()I", "setCode", "(I)V", "rawBody", "getRawBody", "setRawBody", "reqId", "requestId", "getRequestId", "setRequestId", "sequance", "", "getSequance", "()J", "signature", "getSignature", "copy", "", "fieldSet", "fill", "toFieldSet", "fromFieldSet", "getPFixCachedBytes", "userId", "maxFieldId", "init", "setAllFields", "setFieldSet", "toSignedRequest", "", "ProfinanceApi_release"})
public class PFixAbstractMessage extends PFixFieldSet implements Message {
    private int code;

    public PFixAbstractMessage() {
        setRequestId(com.lorrerel.profinanceapi.utils.SequenceCounter.nextValue());
    }

    private final void fromFieldSet(PFixFieldSet fieldSet) {
        this.values = fieldSet.getValues();
        this.groups = fieldSet.getGroups();
    }

    @Override
    public int getCode() {
        return this.code;
    }

    public int getRequestId() {
        if (hasField(PFixField.FIELD_REQUEST_ID)) {
            Object value = getFieldValue(PFixField.FIELD_REQUEST_ID);
            return ((Number) value).intValue();
        }
        return 0;
    }

    public final void copy(PFixFieldSet fieldSet) {
        fromFieldSet(fieldSet);
        setCode(((Number) getFieldValue(PFixField.FIELD_CODE)).shortValue());
    }

    public final void fill(PFixFieldSet fieldSet) {
        this.values = fieldSet.getValues().copy();
        this.groups.putAll(fieldSet.getGroups());
        setCode(((Number) getFieldValue(PFixField.FIELD_CODE)).shortValue());
    }

    public void setCode(int code) {
        this.code = code;
        setField(PFixField.FIELD_CODE, Short.valueOf((short) code));
    }

    public void setRequestId(int requestId) {
        setField(PFixField.FIELD_REQUEST_ID, Integer.valueOf(requestId));
    }
}
