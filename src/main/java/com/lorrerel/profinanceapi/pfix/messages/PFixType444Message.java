package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 444: its fields are read by the code that handles it. */
public class PFixType444Message extends PFixAbstractMessage {
    public PFixType444Message() {
        setCode(444);
    }
}
