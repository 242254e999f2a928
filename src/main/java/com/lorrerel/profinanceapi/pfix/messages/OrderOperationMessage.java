package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 14 of the protocol. */
public class OrderOperationMessage extends PFixAbstractMessage {
    public OrderOperationMessage() {
        setCode(14);
    }
}
