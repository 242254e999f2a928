/*
 * Two ordinal-indexed tables give case numbers for PortfolioReturnColumn constants: the first
 * covers DATE and PORTFOLIO_RETURN, the second SYMBOL_NAME and RETURN, and any other column reads
 * 0.
 */
package com.lorrerel.core.models.processors.portfolio;

// Ordinal lookup tables for switches over PortfolioReturnColumn.
public final class PortfolioReturnFieldSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by values().length, so every ordinal indexes safely.
        $EnumSwitchMapping$0 = new int[PortfolioReturnColumn.values().length];
        $EnumSwitchMapping$0[PortfolioReturnColumn.DATE.ordinal()] = 1;
        $EnumSwitchMapping$0[PortfolioReturnColumn.PORTFOLIO_RETURN.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[PortfolioReturnColumn.values().length];
        $EnumSwitchMapping$1[PortfolioReturnColumn.SYMBOL_NAME.ordinal()] = 1;
        $EnumSwitchMapping$1[PortfolioReturnColumn.RETURN.ordinal()] = 2;
    }
}
