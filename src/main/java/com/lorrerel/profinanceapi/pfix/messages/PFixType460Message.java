package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 460 of the protocol. */
public class PFixType460Message extends PFixAbstractMessage {
    public PFixType460Message() {
        setCode(460);
    }
}
