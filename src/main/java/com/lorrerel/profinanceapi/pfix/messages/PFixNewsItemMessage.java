package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 124 of the protocol. */
public class PFixNewsItemMessage extends PFixAbstractMessage {
    public PFixNewsItemMessage() {
        setCode(124);
    }
}
