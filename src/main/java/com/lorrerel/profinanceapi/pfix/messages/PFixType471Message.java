package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 471: its fields are read by the code that handles it. */
public class PFixType471Message extends PFixAbstractMessage {
    public PFixType471Message() {
        setCode(471);
    }
}
