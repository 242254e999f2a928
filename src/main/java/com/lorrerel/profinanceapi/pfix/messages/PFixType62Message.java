package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 62: its fields are read by the code that handles it. */
public class PFixType62Message extends PFixAbstractMessage {
    public PFixType62Message() {
        setCode(62);
    }
}
