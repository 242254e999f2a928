package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class Quote2MessageGroup extends PFixAbstractMessage {

    public Object getAsks() {
        return getFieldValue(PFixField.FIELD_ASKS);
    }

    public Object getBids() {
        return getFieldValue(PFixField.FIELD_BIDS);
    }

    public long getSymbolId() {
        return ((Number) getOrDefault(PFixField.FIELD_SYMBOL_ID, 0L)).longValue();
    }

    public Object getSymbolKey() {
        return getFieldValue(PFixField.FIELD_SYMBOL_KEY);
    }
}
