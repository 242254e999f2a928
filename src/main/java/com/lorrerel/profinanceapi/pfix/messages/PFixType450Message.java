package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 450: its fields are read by the code that handles it. */
public class PFixType450Message extends PFixAbstractMessage {
    public PFixType450Message() {
        setCode(450);
    }
}
