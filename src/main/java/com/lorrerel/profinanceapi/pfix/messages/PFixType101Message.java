package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 101: its fields are read by the code that handles it. */
public class PFixType101Message extends PFixAbstractMessage {
    public PFixType101Message() {
        setCode(101);
    }
}
