package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 123: its fields are read by the code that handles it. */
public class PFixType123Message extends PFixAbstractMessage {
    public PFixType123Message() {
        setCode(123);
    }
}
