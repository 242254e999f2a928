package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 126: its fields are read by the code that handles it. */
public class PFixType126Message extends PFixAbstractMessage {
    public PFixType126Message() {
        setCode(126);
    }
}
