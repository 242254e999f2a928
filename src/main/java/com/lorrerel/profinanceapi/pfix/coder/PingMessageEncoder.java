package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;

import java.io.DataOutputStream;
import java.io.IOException;

/** Writes a ping: its code and request id are all it carries. */
public final class PingMessageEncoder implements AbstractMessageEncoder {
    @Override
    public void encode(Message message, int maxFieldId, DataOutputStream ostream) throws IOException {
        if (message instanceof PFixAbstractMessage) {
            ((PFixAbstractMessage) message).writeTo(ostream, maxFieldId);
        }
    }
}
