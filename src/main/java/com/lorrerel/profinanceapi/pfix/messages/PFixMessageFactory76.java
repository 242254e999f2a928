package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 479. */
public final class PFixMessageFactory76 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory76() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioStatisticsResponse();
    }
}
