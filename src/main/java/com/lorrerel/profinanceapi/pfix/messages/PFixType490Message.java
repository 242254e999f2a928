package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 490: its fields are read by the code that handles it. */
public class PFixType490Message extends PFixAbstractMessage {
    public PFixType490Message() {
        setCode(490);
    }
}
