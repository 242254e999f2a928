package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 76: its fields are read by the code that handles it. */
public class PFixType76Message extends PFixAbstractMessage {
    public PFixType76Message() {
        setCode(76);
    }
}
