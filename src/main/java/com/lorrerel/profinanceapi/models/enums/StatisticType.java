/*
 * Statistic kinds that key Account.marginPeriods; Account.statistics matches them to other
 * constants by name.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum StatisticType {
    DAILY,
    PORTFOLIO_BALANCE,
    INVESTED_AMOUNT,
    HOLDING_PERIOD_RATE_OF_RETURN,
    MAX_DRAWDOWN,
    BEST_MONTH,
    WORST_MONTH;
}
