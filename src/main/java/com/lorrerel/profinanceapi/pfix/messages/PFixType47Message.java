package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 47: its fields are read by the code that handles it. */
public class PFixType47Message extends PFixAbstractMessage {
    public PFixType47Message() {
        setCode(47);
    }
}
