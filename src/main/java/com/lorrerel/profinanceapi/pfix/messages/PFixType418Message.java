package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 418: its fields are read by the code that handles it. */
public class PFixType418Message extends PFixAbstractMessage {
    public PFixType418Message() {
        setCode(418);
    }
}
