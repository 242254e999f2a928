package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 420: its fields are read by the code that handles it. */
public class PFixType420Message extends PFixAbstractMessage {
    public PFixType420Message() {
        setCode(420);
    }
}
