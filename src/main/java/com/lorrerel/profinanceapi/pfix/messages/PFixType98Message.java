package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 98: its fields are read by the code that handles it. */
public class PFixType98Message extends PFixAbstractMessage {
    public PFixType98Message() {
        setCode(98);
    }
}
