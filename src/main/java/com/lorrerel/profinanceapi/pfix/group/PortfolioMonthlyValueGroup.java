package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 123 of the protocol. */
public class PortfolioMonthlyValueGroup extends PFixFieldSet {
    public PortfolioMonthlyValueGroup() {
        setTag(123);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PortfolioMonthlyValueGroup();
    }

    public Object getType() {
        return getFieldValue(PFixField.FIELD_TYPE);
    }

    public Object getValue() {
        return getFieldValue(PFixField.FIELD_VALUE);
    }
}
