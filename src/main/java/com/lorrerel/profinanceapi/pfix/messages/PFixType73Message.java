package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 73: its fields are read by the code that handles it. */
public class PFixType73Message extends PFixAbstractMessage {
    public PFixType73Message() {
        setCode(73);
    }
}
