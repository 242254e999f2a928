package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixTradingUnlockMessageResponse extends PFixAbstractMessage {

    public boolean isTradeAllowed() {
        return (Boolean) getOrDefault(PFixField.FIELD_TRADE_ALLOWED, false);
    }
}
