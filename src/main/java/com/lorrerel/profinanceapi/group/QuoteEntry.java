/*
 * Reads one quote line of protocol group 7: price, volume and side come back as primitives with
 * zero defaults, while quote id and type come back as the stored objects.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 7 of the protocol. */
public class QuoteEntry extends PFixFieldSet {
    public QuoteEntry() {
        setTag(7);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new QuoteEntry();
    }

    public double getPrice() {
        return ((Number) getOrDefault(PFixField.FIELD_PRICE, 0.0)).doubleValue();
    }

    public String getQuoteId() {
        return (String) getFieldValue(PFixField.FIELD_QUOTE_ID);
    }

    public byte getSide() {
        return ((Number) getOrDefault(PFixField.FIELD_SIDE, (byte) 0)).byteValue();
    }

    /**
     * Returns a boxed Byte, unlike getSide, so a null from getFieldValue reaches the caller
     * instead of a default.
     */
    public Byte getType() {
        return (Byte) getFieldValue(PFixField.FIELD_TYPE);
    }

    public double getVolume() {
        return ((Number) getOrDefault(PFixField.FIELD_VOLUME, 0.0)).doubleValue();
    }
}
