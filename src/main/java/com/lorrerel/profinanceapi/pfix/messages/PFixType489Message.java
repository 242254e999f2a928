package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 489: its fields are read by the code that handles it. */
public class PFixType489Message extends PFixAbstractMessage {
    public PFixType489Message() {
        setCode(489);
    }
}
