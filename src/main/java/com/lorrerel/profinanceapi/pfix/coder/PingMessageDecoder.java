/*
 * Builds a plain PFixAbstractMessage, the base message type, and fills it from the decoded field
 * set. A new instance is returned per call.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;

/** Decodes a PFixAbstractMessage from its fields. */
public final class PingMessageDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        PFixAbstractMessage message = new PFixAbstractMessage();
        message.fill(fields);
        return message;
    }
}
