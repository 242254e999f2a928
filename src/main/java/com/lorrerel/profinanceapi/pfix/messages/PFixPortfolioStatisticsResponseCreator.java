/*
 * Each newInstance call returns a new PFixPortfolioStatisticsResponse, whose constructor sets code
 * 479, so created messages never share fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 479. */
public final class PFixPortfolioStatisticsResponseCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixPortfolioStatisticsResponseCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioStatisticsResponse();
    }
}
