package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 121: its fields are read by the code that handles it. */
public class PFixType121Message extends PFixAbstractMessage {
    public PFixType121Message() {
        setCode(121);
    }
}
