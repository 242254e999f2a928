package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 428: its fields are read by the code that handles it. */
public class PFixType428Message extends PFixAbstractMessage {
    public PFixType428Message() {
        setCode(428);
    }
}
