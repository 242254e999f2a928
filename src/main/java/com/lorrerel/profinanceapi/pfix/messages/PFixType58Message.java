package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 58: its fields are read by the code that handles it. */
public class PFixType58Message extends PFixAbstractMessage {
    public PFixType58Message() {
        setCode(58);
    }
}
