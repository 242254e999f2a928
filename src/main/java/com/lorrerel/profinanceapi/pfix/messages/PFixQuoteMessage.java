package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 96 of the protocol. */
public class PFixQuoteMessage extends PFixAbstractMessage {
    public PFixQuoteMessage() {
        setCode(96);
    }
}
