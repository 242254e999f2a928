package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 402: its fields are read by the code that handles it. */
public class PFixType402Message extends PFixAbstractMessage {
    public PFixType402Message() {
        setCode(402);
    }
}
