package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 122 of the protocol. */
public class PortfolioMonthlyRankGroup extends PFixFieldSet {
    public PortfolioMonthlyRankGroup() {
        setTag(122);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PortfolioMonthlyRankGroup();
    }

    public Object getAmount() {
        return getFieldValue(PFixField.FIELD_AMOUNT);
    }

    public Object getReturnValue() {
        return getFieldValue(PFixField.FIELD_RETURN_VALUE);
    }

    public Object getType() {
        return getFieldValue(PFixField.FIELD_TYPE);
    }
}
