package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixAccountOperationMessage;

/** Decodes a PFixAccountOperationMessage from its fields. */
public final class AccountOperationMessageDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        PFixAccountOperationMessage message = new PFixAccountOperationMessage();
        message.fill(fields);
        return message;
    }
}
