package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 439: its fields are read by the code that handles it. */
public class PFixType439Message extends PFixAbstractMessage {
    public PFixType439Message() {
        setCode(439);
    }
}
