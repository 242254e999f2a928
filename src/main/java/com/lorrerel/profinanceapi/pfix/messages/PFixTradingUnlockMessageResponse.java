package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 69 of the protocol: the server's answer to the trading password, whether trading is allowed. */
public class PFixTradingUnlockMessageResponse extends PFixAbstractMessage {
    public PFixTradingUnlockMessageResponse() {
        setCode(69);
    }

    public boolean isTradeAllowed() {
        return (Boolean) getOrDefault(PFixField.FIELD_TRADE_ALLOWED, false);
    }
}
