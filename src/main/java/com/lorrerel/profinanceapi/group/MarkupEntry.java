package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 43 of the protocol. */
public class MarkupEntry extends PFixFieldSet {
    public MarkupEntry() {
        setTag(43);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new MarkupEntry();
    }

    public Object getMarkup() {
        return getFieldValue(PFixField.FIELD_MARKUP);
    }

    /** The markup (a fraction of the price) converting the pair's prices into the currency: the entry's one markup. */
    public double getMarkup(String currencyPair, String currency) {
        return ((Number) getOrDefault(PFixField.FIELD_MARKUP, 0.0)).doubleValue();
    }

    public byte getMarkupType() {
        return ((Number) getOrDefault(PFixField.FIELD_MARKUP_TYPE, (byte) 0)).byteValue();
    }
}
