/*
 * Reads a cross rate, group 34: base and quote currencies, their instrument ids and the rate, with
 * numeric fields defaulting to zero when absent.
 */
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
        // An absent currency yields null rather than a default, unlike the numeric getters of this
        // group.
        return (String) getFieldValue(PFixField.FIELD_BASE_CURRENCY);
    }

    public int getBaseInstrumentId() {
        return ((Number) getOrDefault(PFixField.FIELD_BASE_INSTRUMENT_ID, 0)).intValue();
    }

    public String getQuoteCurrency() {
        return (String) getFieldValue(PFixField.FIELD_QUOTE_CURRENCY);
    }

    public int getQuoteInstrumentId() {
        return ((Number) getOrDefault(PFixField.FIELD_QUOTE_INSTRUMENT_ID, 0)).intValue();
    }

    public double getRate() {
        // A missing rate reads as 0.0, so it cannot be told apart from a stored zero rate.
        return ((Number) getOrDefault(PFixField.FIELD_RATE, 0d)).doubleValue();
    }
}
