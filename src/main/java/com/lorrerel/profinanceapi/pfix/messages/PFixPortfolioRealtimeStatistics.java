/*
 * Message of code 480 reporting a live portfolio statistic: account id, a total widened to double,
 * allocation groups, and a chart type that getMetric also returns.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.List;
import com.lorrerel.profinanceapi.models.enums.PortfolioChartType;
import com.lorrerel.profinanceapi.pfix.group.PortfolioAllocationGroup;

/** Message type 480 of the protocol. */
public class PFixPortfolioRealtimeStatistics extends PFixAbstractMessage {
    public PFixPortfolioRealtimeStatistics() {
        setCode(480);
    }

    public Integer getAccountId() {
        return (Integer) getFieldValue(PFixField.FIELD_ACCOUNT_ID);
    }

    public List<PortfolioAllocationGroup> getAllocations() {
        return groupsOf(PortfolioAllocationGroup.class);
    }

    public double getTotal() {
        return ((Number) getOrDefault(PFixField.FIELD_TOTAL, 0)).doubleValue();
    }

    /**
     * Maps the numeric type field to a PortfolioChartType by ordinal; absent means ordinal 0, and
     * a value outside the enum's range throws ArrayIndexOutOfBoundsException.
     */
    public PortfolioChartType getType() {
        return PortfolioChartType.values()[((Number) getOrDefault(PFixField.FIELD_TYPE, 0)).intValue()];
    }

    /** The statistic the message carries (= getType). */
    public PortfolioChartType getMetric() {
        return getType();
    }
}
