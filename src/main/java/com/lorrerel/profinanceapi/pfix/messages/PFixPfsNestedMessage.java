package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R$\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00048F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b\u00a8\u0006\t", d2 = {"Lcom/lorrerel/profinanceapi/pfix/messages/PFixPfsNastedMessage;",
        "Lcom/lorrerel/profinanceapi/pfix/messages/PFixAbstractMessage;", "()V", "message",
        "Lcom/lorrerel/profinanceapi/pfix/messages/AbstractProtocolMessage;", "getMessage",
        "()Lcom/lorrerel/profinanceapi/pfix/messages/AbstractProtocolMessage;", "setMessage",
        "(Lcom/lorrerel/profinanceapi/pfix/messages/AbstractProtocolMessage;)V", "ProfinanceApi_release"})
public final class PFixPfsNestedMessage
extends PFixAbstractMessage {
    public final AbstractProtocolMessage getMessage() {
        Object object = this.getFieldValue(PFixField.FIELD_PFS_MESSAGE);
        Intrinsics.checkExpressionValueIsNotNull(object, "getFieldValue(PFixField.FIELD_PFS_MESSAGE)");
        return (AbstractProtocolMessage)object;
    }

    public final void setMessage(AbstractProtocolMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.setField(PFixField.FIELD_PFS_MESSAGE, message);
    }

    public PFixPfsNestedMessage() {
        this.setCode(40);
    }
}
