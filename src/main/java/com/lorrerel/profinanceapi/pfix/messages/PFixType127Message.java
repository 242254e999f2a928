package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 127: its fields are read by the code that handles it. */
public class PFixType127Message extends PFixAbstractMessage {
    public PFixType127Message() {
        setCode(127);
    }
}
