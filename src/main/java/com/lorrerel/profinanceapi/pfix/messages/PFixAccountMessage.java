package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 97 of the protocol. */
public class PFixAccountMessage extends PFixAbstractMessage {
    public PFixAccountMessage() {
        setCode(97);
    }
}
