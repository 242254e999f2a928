package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 2 of the protocol: a subscribed symbol's level 1 quote. */
public class QuoteMessage extends Quote1Message {
    public QuoteMessage() {
        setCode(2);
    }
}
