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

    public Object getId() {
        return getFieldValue(PFixField.FIELD_ID);
    }

    public Object getValue() {
        return getFieldValue(PFixField.FIELD_VALUE);
    }
}
