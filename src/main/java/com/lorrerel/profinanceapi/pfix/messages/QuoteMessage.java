package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 2 of the protocol. */
public class QuoteMessage extends PFixAbstractMessage {
    public QuoteMessage() {
        setCode(2);
    }
}
