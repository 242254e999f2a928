/*
 * Decodes into a fresh OrderHistoryMessage by handing the field set to its fill method. Each call
 * returns its own instance.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.OrderHistoryMessage;

/** Decodes a OrderHistoryMessage from its fields. */
public final class Message411Decoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        OrderHistoryMessage message = new OrderHistoryMessage();
        message.fill(fields);
        return message;
    }
}
