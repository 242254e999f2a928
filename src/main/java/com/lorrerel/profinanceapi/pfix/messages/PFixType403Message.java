package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 403: its fields are read by the code that handles it. */
public class PFixType403Message extends PFixAbstractMessage {
    public PFixType403Message() {
        setCode(403);
    }
}
