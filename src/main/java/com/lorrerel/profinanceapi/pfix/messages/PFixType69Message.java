package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 69 of the protocol. */
public class PFixType69Message extends PFixAbstractMessage {
    public PFixType69Message() {
        setCode(69);
    }
}
