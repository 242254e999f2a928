package com.lorrerel.profinanceapi.models.enums;

/** The statistics a portfolio shows in its summary. */
public enum PortfolioStatisticType {
    INVESTED_AMOUNT,
    PORTFOLIO_BALANCE,
    HOLDING_PERIOD_RATE_OF_RETURN,
    MAX_DRAWDOWN,
    BEST_MONTH,
    WORST_MONTH
}
