/*
 * Creates a fresh SpreadPlanMessage per call and passes the decoded field set to its fill method.
 * The filled message is returned as a Message.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.SpreadPlanMessage;

/** Decodes a SpreadPlanMessage from its fields. */
public final class SpreadPlanMessageDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        SpreadPlanMessage message = new SpreadPlanMessage();
        message.fill(fields);
        return message;
    }
}
