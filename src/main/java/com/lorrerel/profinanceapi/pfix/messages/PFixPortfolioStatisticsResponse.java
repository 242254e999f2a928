package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.List;
import com.lorrerel.profinanceapi.pfix.group.PortfolioAllocationGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioReturnGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioValueGroup;

/** A message of the protocol. */
public class PFixPortfolioStatisticsResponse extends PFixAbstractMessage {

    public List<PortfolioAllocationGroup> getAllocations() {
        return groupsOf(PortfolioAllocationGroup.class);
    }

    public List<PortfolioValueGroup> getDrawDowns() {
        return groupsOf(PortfolioValueGroup.class);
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

    public List<PortfolioReturnGroup> getReturns() {
        return groupsOf(PortfolioReturnGroup.class);
    }
}
