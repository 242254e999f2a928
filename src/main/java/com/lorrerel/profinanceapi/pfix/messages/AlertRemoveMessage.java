package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 111 of the protocol. */
public class AlertRemoveMessage extends PFixAbstractMessage {
    public AlertRemoveMessage() {
        setCode(111);
    }
}
