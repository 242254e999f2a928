package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 65 of the protocol. */
public class PFixType65Message extends PFixAbstractMessage {
    public PFixType65Message() {
        setCode(65);
    }
}
