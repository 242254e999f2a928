package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 34 of the protocol. */
public class CrossRateEntryMessage extends PFixFieldSet {
    public CrossRateEntryMessage() {
        setTag(34);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new CrossRateEntryMessage();
    }

    public String getBaseCurrency() {
        return (String) getFieldValue(PFixField.FIELD_BASE_CURRENCY);
    }

    public Object getBaseInstrumentId() {
        return getFieldValue(PFixField.FIELD_BASE_INSTRUMENT_ID);
    }

    public String getQuoteCurrency() {
        return (String) getFieldValue(PFixField.FIELD_QUOTE_CURRENCY);
    }

    public Object getQuoteInstrumentId() {
        return getFieldValue(PFixField.FIELD_QUOTE_INSTRUMENT_ID);
    }

    public Object getRate() {
        return getFieldValue(PFixField.FIELD_RATE);
    }
}
