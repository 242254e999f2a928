package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 467. */
public final class PFixMessageFactory74 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory74() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioModelSubscribeMessage();
    }
}
