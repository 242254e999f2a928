/*
 * Builds a new InstrumentMessage per call and lets its fill method read the decoded field set. The
 * filled message is returned as a Message.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentMessage;

/** Decodes a InstrumentMessage from its fields. */
public final class InstrumentMessageDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        InstrumentMessage message = new InstrumentMessage();
        message.fill(fields);
        return message;
    }
}
