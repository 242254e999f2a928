package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 484: its fields are read by the code that handles it. */
public class PFixType484Message extends PFixAbstractMessage {
    public PFixType484Message() {
        setCode(484);
    }
}
