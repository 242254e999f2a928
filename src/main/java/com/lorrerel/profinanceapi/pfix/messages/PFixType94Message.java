package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 94: its fields are read by the code that handles it. */
public class PFixType94Message extends PFixAbstractMessage {
    public PFixType94Message() {
        setCode(94);
    }
}
