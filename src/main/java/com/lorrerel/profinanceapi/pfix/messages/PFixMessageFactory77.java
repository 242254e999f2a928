package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 480. */
public final class PFixMessageFactory77 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory77() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioRealtimeStatistics();
    }
}
