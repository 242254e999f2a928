package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class Quote2MessageGroup extends PFixAbstractMessage {

    /** Marks the quote as one of the given symbol, one of those its route and instrument name. */
    public void assignSymbolId(int symbolId) {
        setSymbolId(symbolId);
    }

    public Object getAsks() {
        return getFieldValue(PFixField.FIELD_ASKS);
    }

    public Object getBids() {
        return getFieldValue(PFixField.FIELD_BIDS);
    }

    public int getSymbolId() {
        return ((Number) getOrDefault(PFixField.FIELD_SYMBOL_ID, 0)).intValue();
    }

    public void setSymbolId(int value) {
        setField(PFixField.FIELD_SYMBOL_ID, value);
    }

    public Object getSymbolKey() {
        return getFieldValue(PFixField.FIELD_SYMBOL_KEY);
    }
}
