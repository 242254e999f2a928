package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 485: its fields are read by the code that handles it. */
public class PFixType485Message extends PFixAbstractMessage {
    public PFixType485Message() {
        setCode(485);
    }
}
