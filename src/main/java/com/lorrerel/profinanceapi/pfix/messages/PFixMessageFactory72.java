package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 469. */
public final class PFixMessageFactory72 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory72() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioCreateMessage();
    }
}
