/*
 * Turns a decoded field set into a new InstrumentListResponseMessage by calling its fill method. A
 * separate instance is returned for every frame decoded.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentListResponseMessage;

/** Decodes a InstrumentListResponseMessage from its fields. */
public final class InstrumentListResponseDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        InstrumentListResponseMessage message = new InstrumentListResponseMessage();
        message.fill(fields);
        return message;
    }
}
