package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 414 of the protocol. */
public class PFixTradeRouteMessage extends PFixAbstractMessage {
    public PFixTradeRouteMessage() {
        setCode(414);
    }
}
