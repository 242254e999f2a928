/*
 * Every call yields a new PammStatusMessage whose fill method reads the decoded field set. The
 * filled message is returned as a Message.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PammStatusMessage;

/** Decodes a PammStatusMessage from its fields. */
public final class PammStatusMessageDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        PammStatusMessage message = new PammStatusMessage();
        message.fill(fields);
        return message;
    }
}
