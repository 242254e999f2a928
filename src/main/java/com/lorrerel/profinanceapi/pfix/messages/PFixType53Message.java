package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 53: its fields are read by the code that handles it. */
public class PFixType53Message extends PFixAbstractMessage {
    public PFixType53Message() {
        setCode(53);
    }
}
