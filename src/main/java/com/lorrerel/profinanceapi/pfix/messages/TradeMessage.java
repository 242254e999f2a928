package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 50 of the protocol. */
public class TradeMessage extends BaseMessage {
    public TradeMessage() {
        setCode(50);
    }

    public void setCommission(Double value) {
        setField(PFixField.FIELD_COMMISSION, value);
    }

    public void setExchange(String value) {
        setField(PFixField.FIELD_EXCHANGE, value);
    }

    public void setPositionEffect(Integer value) {
        setField(PFixField.FIELD_POSITION_EFFECT, value);
    }

    public void setTradeId(long value) {
        setField(PFixField.FIELD_TRADE_ID, value);
    }
}
