package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 466: its fields are read by the code that handles it. */
public class PFixType466Message extends PFixAbstractMessage {
    public PFixType466Message() {
        setCode(466);
    }
}
