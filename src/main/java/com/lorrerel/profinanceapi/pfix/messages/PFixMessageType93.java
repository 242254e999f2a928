package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 130 of the protocol. */
public class PFixMessageType93 extends PFixAbstractMessage {
    public PFixMessageType93() {
        setCode(130);
    }
}
