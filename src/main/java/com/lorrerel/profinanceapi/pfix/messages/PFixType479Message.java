package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 479: its fields are read by the code that handles it. */
public class PFixType479Message extends PFixAbstractMessage {
    public PFixType479Message() {
        setCode(479);
    }
}
