package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 49: its fields are read by the code that handles it. */
public class PFixType49Message extends PFixAbstractMessage {
    public PFixType49Message() {
        setCode(49);
    }
}
