package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\n\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0013\u001a\u00020\u0001H\u0016R$\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00048F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR$\u0010\u000b\u001a\u00020\n2\u0006\u0010\u0003\u001a\u00020\n8F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR$\u0010\u0010\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00048F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u0011\u0010\u0007\"\u0004\b\u0012\u0010\t\u00a8\u0006\u0014", d2 = {"Lcom/lorrerel/profinanceapi/pfix/group/DocumentGroup;", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "()V", "content", "", "documentContent", "getDocumentContent", "()Ljava/lang/String;", "setDocumentContent", "(Ljava/lang/String;)V", "", "documentId", "getDocumentId", "()I", "setDocumentId", "(I)V", "name", "getName", "setName", "createGroup", "ProfinanceApi_release"})
public final class DocumentGroup extends FieldSet {
    public final int getDocumentId() {
        Object value = this.getRequired(PFixField.FIELD_DOCUMENT_ID);
        Intrinsics.checkExpressionValueIsNotNull(value, "getFieldValue(PFixField.FIELD_DOCUMENT_ID)");
        return ((Number) value).intValue();
    }

    public final void setDocumentId(int value) {
        this.setField(PFixField.FIELD_DOCUMENT_ID, value);
    }

    /** The product box's names of the document's id and its content. */
    public final int getId() {
        return getDocumentId();
    }

    public final String getDescription() {
        return getDocumentContent();
    }

    public final String getName() {
        Object value = this.getRequired(PFixField.FIELD_NAME);
        Intrinsics.checkExpressionValueIsNotNull(value, "getFieldValue(PFixField.FIELD_NAME)");
        return (String) value;
    }

    public final void setName(String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        this.setField(PFixField.FIELD_NAME, content);
    }

    public final String getDocumentContent() {
        Object value = this.getRequired(PFixField.FIELD_DOCUMENT_CONTENT);
        Intrinsics.checkExpressionValueIsNotNull(value, "getFieldValue(PFixField.FIELD_DOCUMENT_CONTENT)");
        return (String) value;
    }

    public final void setDocumentContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        this.setField(PFixField.FIELD_DOCUMENT_CONTENT, content);
    }

    @Override
    public FieldSet createEmpty() {
        return new DocumentGroup();
    }

    public DocumentGroup() {
        this.setTag(92);
    }
}
