package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 401: its fields are read by the code that handles it. */
public class PFixType401Message extends PFixAbstractMessage {
    public PFixType401Message() {
        setCode(401);
    }
}
