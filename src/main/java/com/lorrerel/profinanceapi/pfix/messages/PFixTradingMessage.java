package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 95 of the protocol. */
public class PFixTradingMessage extends PFixAbstractMessage {
    public PFixTradingMessage() {
        setCode(95);
    }
}
