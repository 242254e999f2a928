package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 478: its fields are read by the code that handles it. */
public class PFixType478Message extends PFixAbstractMessage {
    public PFixType478Message() {
        setCode(478);
    }
}
