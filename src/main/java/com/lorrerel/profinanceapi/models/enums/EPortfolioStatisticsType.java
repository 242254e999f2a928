/*
 * Kinds of portfolio statistics, each tied to an integer key from 0 to 10 that getKey returns. The
 * companion's fromKey turns a key back into its constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum EPortfolioStatisticsType {
    PORTFOLIO_GROWTH(0),
    DAILY_CASH_RETURN(1),
    DAILY_INSTRUMENT_RETURN(2),
    MONTHLY_CASH_RETURN(3),
    MONTHLY_INSTRUMENT_RETURN(4),
    MONTHLY_PORTFOLIO_RETURN(5),
    MONTHLY_BEST_WORST_CASH_RETURN(6),
    MONTHLY_BEST_WORST_INSTRUMENT_RETURN(7),
    MONTHLY_STATISTICS(8),
    INVESTED_AMOUNT(9),
    MAX_DRAWDOWN(10);

    /**
     * The keys follow declaration order, so each key equals the constant's ordinal.
     */
    private final int key;

    EPortfolioStatisticsType(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final EPortfolioStatisticsTypeCompanion Companion = new EPortfolioStatisticsTypeCompanion();

    public static final class EPortfolioStatisticsTypeCompanion {
        private EPortfolioStatisticsTypeCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives null. */
        public final EPortfolioStatisticsType fromKey(int value) {
            // values() returns a fresh array on each call, and the loop scans it from the start.
            // For example, 5 stops at MONTHLY_PORTFOLIO_RETURN, while 11 or -1 runs through all
            // eleven constants and reaches the null return.
            for (EPortfolioStatisticsType item : values()) {
                if (item.getKey() == value) {
                    return item;
                }
            }
            return null;
        }
    }
}
