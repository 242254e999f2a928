/*
 * Trade record of message type 50, built on BaseMessage. The constructor sets the code, and each
 * setter stores one value in the message's field map under its PFixField key. The trade operation
 * is the exception: it is held in a plain Java field.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 50 of the protocol. */
public class TradeMessage extends BaseMessage {
    public TradeMessage() {
        setCode(50);
    }

    /**
     * Kept outside the field map, unlike every other value here, and null until setTradeOperation
     * is called.
     */
    private com.lorrerel.profinanceapi.models.enums.TradeOperation tradeOperation;

    /** The operation the decoder read from the trade's operation field. */
    public com.lorrerel.profinanceapi.models.enums.TradeOperation getTradeOperation() {
        return tradeOperation;
    }

    public void setTradeOperation(com.lorrerel.profinanceapi.models.enums.TradeOperation tradeOperation) {
        this.tradeOperation = tradeOperation;
    }

    public void setCommission(Double value) {
        setField(PFixField.FIELD_COMMISSION, value);
    }

    public void setExchange(String value) {
        setField(PFixField.FIELD_EXCHANGE, value);
    }

    /**
     * The position effect is stored under the FIELD_IS_OPEN key, so readers must look for it
     * there.
     */
    public void setPositionEffect(Integer value) {
        setField(PFixField.FIELD_IS_OPEN, value);
    }

    public void setTradeId(long value) {
        setField(PFixField.FIELD_TRADE_ID, value);
    }

    public void setAmount(Object value) {
        setField(PFixField.FIELD_AMOUNT, value);
    }

    public void setComment(Object value) {
        setField(PFixField.FIELD_COMMENT, value);
    }

    public void setExternalOrderId(Object value) {
        setField(PFixField.FIELD_EXTERNAL_ORDER_ID, value);
    }

    public void setExternalTradeId(Object value) {
        setField(PFixField.FIELD_EXTERNAL_TRADE_ID, value);
    }

    public void setPositionId(Object value) {
        setField(PFixField.FIELD_POSITION_ID, value);
    }

    public void setProfit(Object value) {
        setField(PFixField.FIELD_PROFIT, value);
    }

    public void setTime(Object value) {
        setField(PFixField.FIELD_TIME, value);
    }
}
