/*
 * Portfolio data requests: growth, returns, and four single-metric requests.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum PortfolioRequestType {
    GROWTH,
    RETURNS,
    PERFORMANCE_RETURNS,
    METRIC_INVESTED_AMOUNT,
    METRIC_MAX_DRAWDOWN,
    METRIC_BEST_MONTH,
    METRIC_WORST_MONTH;
}
