package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.List;

/** A message of the protocol. */
public class PFixPortfolioStatisticsResponse extends PFixAbstractMessage {

    public Object getAllocations() {
        return getFieldValue(PFixField.FIELD_ALLOCATIONS);
    }

    public Object getDrawDowns() {
        return getFieldValue(PFixField.FIELD_DRAW_DOWNS);
    }

    public Object getGrowth() {
        return getFieldValue(PFixField.FIELD_GROWTH);
    }

    private List instrumentMonthly;

    public List getInstrumentMonthly() {
        return instrumentMonthly;
    }

    public Object getMonthlyStatistics() {
        return getFieldValue(PFixField.FIELD_MONTHLY_STATISTICS);
    }

    public Object getMonthlyValues() {
        return getFieldValue(PFixField.FIELD_MONTHLY_VALUES);
    }

    public Object getReturns() {
        return getFieldValue(PFixField.FIELD_RETURNS);
    }
}
