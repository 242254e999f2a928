package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixMessageType95 extends OneTimePasswordServiceStatusMessage {
    /** Group 74: an instrument of a portfolio model (or, without a symbol, its cash) and its value. */
    public PFixMessageType95() {
        setTag(74);
    }

    @Override
    public com.lorrerel.profinanceapi.pfix.field.PFixFieldSet createGroup() {
        return new PFixMessageType95();
    }

    public Integer getRouteId() {
        return (Integer) getFieldValue(PFixField.FIELD_ROUTE_ID);
    }

    public Long getTradableId() {
        return (Long) getFieldValue(PFixField.FIELD_TRADABLE_ID);
    }

    public Double getValue() {
        return (Double) getFieldValue(PFixField.FIELD_VALUE);
    }
}
