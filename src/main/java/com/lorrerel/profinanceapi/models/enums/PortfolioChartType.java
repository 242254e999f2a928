/*
 * The two portfolio chart kinds: total return and portfolio allocation.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum PortfolioChartType {
    TOTAL_RETURN,
    PORTFOLIO_ALLOCATION;
}
