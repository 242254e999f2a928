package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 441 of the protocol. */
public class PFixNewsStatusMessage extends PFixAbstractMessage {
    public PFixNewsStatusMessage() {
        setCode(441);
    }
}
