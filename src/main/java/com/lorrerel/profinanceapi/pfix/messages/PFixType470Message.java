package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 470: its fields are read by the code that handles it. */
public class PFixType470Message extends PFixAbstractMessage {
    public PFixType470Message() {
        setCode(470);
    }
}
