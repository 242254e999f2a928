package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 72 of the protocol. */
public class PFixType72Message extends PFixAbstractMessage {
    public PFixType72Message() {
        setCode(72);
    }
}
