package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 411 of the protocol. */
public class OrderHistoryMessage extends PFixAbstractMessage {
    public OrderHistoryMessage() {
        setCode(411);
    }
}
