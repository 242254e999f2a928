package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 122: its fields are read by the code that handles it. */
public class PFixType122Message extends PFixAbstractMessage {
    public PFixType122Message() {
        setCode(122);
    }
}
