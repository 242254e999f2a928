package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 128: its fields are read by the code that handles it. */
public class PFixType128Message extends PFixAbstractMessage {
    public PFixType128Message() {
        setCode(128);
    }
}
