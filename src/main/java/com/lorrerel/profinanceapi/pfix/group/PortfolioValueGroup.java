/*
 * Reads group 125, laid out like group 124: a nullable id widened to Long and a value widened to
 * double with 0 as the default.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 125 of the protocol. */
public class PortfolioValueGroup extends PFixFieldSet {
    public PortfolioValueGroup() {
        setTag(125);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PortfolioValueGroup();
    }

    public Long getId() {
        Number value = (Number) getFieldValue(PFixField.FIELD_ID);
        // A null passes through as null rather than becoming 0L.
        return value != null ? value.longValue() : null;
    }

    public double getValue() {
        return ((Number) getOrDefault(PFixField.FIELD_VALUE, 0)).doubleValue();
    }
}
