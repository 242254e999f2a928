package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 451: its fields are read by the code that handles it. */
public class PFixType451Message extends PFixAbstractMessage {
    public PFixType451Message() {
        setCode(451);
    }
}
