/*
 * Creates a new CrossRatePlanMessage for each decoded field set and fills it from that set. The
 * result goes back to the caller as a Message.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.CrossRatePlanMessage;

/** Decodes a CrossRatePlanMessage from its fields. */
public final class PFixCrossRatePlanMessageDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        CrossRatePlanMessage message = new CrossRatePlanMessage();
        message.fill(fields);
        return message;
    }
}
