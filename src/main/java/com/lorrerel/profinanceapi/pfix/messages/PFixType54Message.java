package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 54: its fields are read by the code that handles it. */
public class PFixType54Message extends PFixAbstractMessage {
    public PFixType54Message() {
        setCode(54);
    }
}
