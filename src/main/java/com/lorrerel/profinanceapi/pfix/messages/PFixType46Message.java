package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 46: its fields are read by the code that handles it. */
public class PFixType46Message extends PFixAbstractMessage {
    public PFixType46Message() {
        setCode(46);
    }
}
