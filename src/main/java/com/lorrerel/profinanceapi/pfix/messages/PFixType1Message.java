package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 1: its fields are read by the code that handles it. */
public class PFixType1Message extends PFixAbstractMessage {
    public PFixType1Message() {
        setCode(1);
    }
}
