/*
 * Reads group 122, a ranked month. The amount and the return are each widened to double with 0 as
 * the default, and a type code is mapped to BestWorstType.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.models.enums.BestWorstType;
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

    public double getAmount() {
        return ((Number) getOrDefault(PFixField.FIELD_AMOUNT, 0)).doubleValue();
    }

    public double getReturnValue() {
        return ((Number) getOrDefault(PFixField.FIELD_RETURN_VALUE, 0)).doubleValue();
    }

    public BestWorstType getType() {
        // The stored number is an ordinal index into BestWorstType.values(), so 0 picks the first
        // constant. A number outside the enum's range throws ArrayIndexOutOfBoundsException.
        return BestWorstType.values()[((Number) getOrDefault(PFixField.FIELD_TYPE, 0)).intValue()];
    }
}
