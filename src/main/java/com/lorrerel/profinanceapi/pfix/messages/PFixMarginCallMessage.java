package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 13 of the protocol. */
public class PFixMarginCallMessage extends PFixAbstractMessage {
    public PFixMarginCallMessage() {
        setCode(13);
    }
}
