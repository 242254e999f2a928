/*
 * Holds three int tables indexed by the ordinal of an EPortfolioMetric constant, each giving a
 * small case number for that metric, filled once when the class is initialized. A reader looks up
 * table[metric.ordinal()] and branches on the result; a metric left out of a table reads 0.
 */
package com.lorrerel.core.models.processors.portfolio;

import com.lorrerel.profinanceapi.models.enums.EPortfolioMetric;

/**
 * Ordinal lookup tables for switches over {@link PortfolioMetric}.
 */
public final class MetricTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Sized from values().length, so every constant's ordinal is a valid index; entries not
        // set below keep Java's default of 0.
        $EnumSwitchMapping$0 = new int[EPortfolioMetric.values().length];
        $EnumSwitchMapping$0[EPortfolioMetric.INVESTED_AMOUNT.ordinal()] = 1;
        $EnumSwitchMapping$0[EPortfolioMetric.PORTFOLIO_BALANCE.ordinal()] = 2;
        $EnumSwitchMapping$0[EPortfolioMetric.HOLDING_PERIOD_RATE_OF_RETURN.ordinal()] = 3;
        $EnumSwitchMapping$0[EPortfolioMetric.MAX_DRAWDOWN.ordinal()] = 4;
        $EnumSwitchMapping$0[EPortfolioMetric.BEST_MONTH.ordinal()] = 5;
        $EnumSwitchMapping$0[EPortfolioMetric.WORST_MONTH.ordinal()] = 6;
        // Maps only PORTFOLIO_BALANCE to 1 and HOLDING_PERIOD_RATE_OF_RETURN to 2;
        // INVESTED_AMOUNT, for example, reads 0 here but 1 in the other two tables.
        $EnumSwitchMapping$1 = new int[EPortfolioMetric.values().length];
        $EnumSwitchMapping$1[EPortfolioMetric.PORTFOLIO_BALANCE.ordinal()] = 1;
        $EnumSwitchMapping$1[EPortfolioMetric.HOLDING_PERIOD_RATE_OF_RETURN.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[EPortfolioMetric.values().length];
        $EnumSwitchMapping$2[EPortfolioMetric.INVESTED_AMOUNT.ordinal()] = 1;
        $EnumSwitchMapping$2[EPortfolioMetric.PORTFOLIO_BALANCE.ordinal()] = 2;
        $EnumSwitchMapping$2[EPortfolioMetric.HOLDING_PERIOD_RATE_OF_RETURN.ordinal()] = 3;
        $EnumSwitchMapping$2[EPortfolioMetric.MAX_DRAWDOWN.ordinal()] = 4;
        $EnumSwitchMapping$2[EPortfolioMetric.BEST_MONTH.ordinal()] = 5;
        $EnumSwitchMapping$2[EPortfolioMetric.WORST_MONTH.ordinal()] = 6;
    }
}
