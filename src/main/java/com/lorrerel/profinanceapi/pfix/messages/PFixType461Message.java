package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 461 of the protocol. */
public class PFixType461Message extends PFixAbstractMessage {
    public PFixType461Message() {
        setCode(461);
    }
}
