/*
 * Reads group 124, an id with a return value. The id stays null when the stored object is null,
 * while the value falls back to 0 and is widened to double.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 124 of the protocol. */
public class PortfolioReturnGroup extends PFixFieldSet {
    public PortfolioReturnGroup() {
        setTag(124);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PortfolioReturnGroup();
    }

    public Long getId() {
        Number value = (Number) getFieldValue(PFixField.FIELD_ID);
        // Any number type is widened here, so an Integer 7 becomes Long 7L.
        return value != null ? value.longValue() : null;
    }

    public double getValue() {
        return ((Number) getOrDefault(PFixField.FIELD_VALUE, 0)).doubleValue();
    }
}
