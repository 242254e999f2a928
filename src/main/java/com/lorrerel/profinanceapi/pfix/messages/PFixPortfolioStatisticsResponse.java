/*
 * Gathers portfolio statistics of several kinds, each list built by groupsOf for one group class:
 * allocations, draw-downs, growth, per-instrument monthly data, monthly statistics, monthly values
 * and returns.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.List;
import com.lorrerel.profinanceapi.group.PortfolioMonthlyStatisticGroup;
import com.lorrerel.profinanceapi.pfix.group.PFixMessageType94;
import com.lorrerel.profinanceapi.pfix.group.PortfolioAllocationGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioInstrumentMonthlyGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioMonthlyValueGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioReturnGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioValueGroup;

/** The answer to a portfolio statistics request (type 479), under the request's id. */
public class PFixPortfolioStatisticsResponse extends PFixAbstractMessage {
    public PFixPortfolioStatisticsResponse() {
        setCode(479);
    }

    public List<PortfolioAllocationGroup> getAllocations() {
        return groupsOf(PortfolioAllocationGroup.class);
    }

    /**
     * Draw-downs come back as PortfolioValueGroup items, so this list holds every group of that
     * class found in the message.
     */
    public List<PortfolioValueGroup> getDrawDowns() {
        return groupsOf(PortfolioValueGroup.class);
    }

    /**
     * Any Number is narrowed to int; 0 is returned when the field is absent, which cannot be told
     * apart from a real id of 0.
     */
    public int getRequestId() {
        return ((Number) getOrDefault(PFixField.FIELD_REQUEST_ID, 0)).intValue();
    }

    /**
     * Growth points use the PFixMessageType94 from the pfix.group package, not the message class
     * of that name in this package.
     */
    public List<PFixMessageType94> getGrowth() {
        return groupsOf(PFixMessageType94.class);
    }

    public List<PortfolioInstrumentMonthlyGroup> getInstrumentMonthly() {
        return groupsOf(PortfolioInstrumentMonthlyGroup.class);
    }

    /**
     * PortfolioMonthlyStatisticGroup comes from the profinanceapi.group package, unlike the other
     * group classes here, which come from pfix.group.
     */
    public List<PortfolioMonthlyStatisticGroup> getMonthlyStatistics() {
        return groupsOf(PortfolioMonthlyStatisticGroup.class);
    }

    public List<PortfolioMonthlyValueGroup> getMonthlyValues() {
        return groupsOf(PortfolioMonthlyValueGroup.class);
    }

    public List<PortfolioReturnGroup> getReturns() {
        return groupsOf(PortfolioReturnGroup.class);
    }
}
