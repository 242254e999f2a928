package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 468. */
public final class PFixMessageFactory75 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory75() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioSubscriptionMessage();
    }
}
