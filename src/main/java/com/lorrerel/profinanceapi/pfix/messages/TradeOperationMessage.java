package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 74 of the protocol. */
public class TradeOperationMessage extends PFixAbstractMessage {
    public TradeOperationMessage() {
        setCode(74);
    }
}
