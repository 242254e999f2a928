package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 486: its fields are read by the code that handles it. */
public class PFixType486Message extends PFixAbstractMessage {
    public PFixType486Message() {
        setCode(486);
    }
}
