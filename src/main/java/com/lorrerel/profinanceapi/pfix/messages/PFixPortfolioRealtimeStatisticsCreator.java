/*
 * Each newInstance call returns a new PFixPortfolioRealtimeStatistics, whose constructor sets code
 * 480, so created messages share no fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 480. */
public final class PFixPortfolioRealtimeStatisticsCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixPortfolioRealtimeStatisticsCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioRealtimeStatistics();
    }
}
