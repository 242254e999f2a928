package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 438: its fields are read by the code that handles it. */
public class PFixType438Message extends PFixAbstractMessage {
    public PFixType438Message() {
        setCode(438);
    }
}
