package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 463. */
public final class PFixMessageFactory70 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory70() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioMessage();
    }
}
