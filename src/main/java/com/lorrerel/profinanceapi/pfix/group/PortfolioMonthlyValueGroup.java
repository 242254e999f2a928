/*
 * Reads group 123, the per-month entry nested in group 121. It gives a BestWorstType and a value
 * widened to double with 0 as the default.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.models.enums.BestWorstType;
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

    public BestWorstType getType() {
        // This is an ordinal lookup, so a type at the default of 0 maps to the first BestWorstType
        // constant.
        return BestWorstType.values()[((Number) getOrDefault(PFixField.FIELD_TYPE, 0)).intValue()];
    }

    public double getValue() {
        return ((Number) getOrDefault(PFixField.FIELD_VALUE, 0)).doubleValue();
    }
}
