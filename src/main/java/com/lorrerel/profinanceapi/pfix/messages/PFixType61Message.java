package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 61 of the protocol. */
public class PFixType61Message extends PFixAbstractMessage {
    public PFixType61Message() {
        setCode(61);
    }
}
