package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 477: its fields are read by the code that handles it. */
public class PFixType477Message extends PFixAbstractMessage {
    public PFixType477Message() {
        setCode(477);
    }
}
