package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 63: its fields are read by the code that handles it. */
public class PFixType63Message extends PFixAbstractMessage {
    public PFixType63Message() {
        setCode(63);
    }
}
