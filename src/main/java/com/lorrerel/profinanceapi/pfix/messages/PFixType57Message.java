package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 57: its fields are read by the code that handles it. */
public class PFixType57Message extends PFixAbstractMessage {
    public PFixType57Message() {
        setCode(57);
    }
}
