package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 433: its fields are read by the code that handles it. */
public class PFixType433Message extends PFixAbstractMessage {
    public PFixType433Message() {
        setCode(433);
    }
}
