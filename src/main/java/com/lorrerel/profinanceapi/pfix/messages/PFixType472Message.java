package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 472 of the protocol. */
public class PFixType472Message extends PFixAbstractMessage {
    public PFixType472Message() {
        setCode(472);
    }
}
