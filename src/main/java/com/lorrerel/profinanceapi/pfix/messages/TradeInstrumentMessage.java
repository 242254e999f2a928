package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class TradeInstrumentMessage extends PFixAbstractMessage {
    /** The tradable the message is about; -1 when it names none. */
    public long getTradableID() {
        Object value = getFieldValue(PFixField.FIELD_TRADABLE_ID);
        return value == null ? -1 : ((Number) value).longValue();
    }
}
