package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 95. */
public final class PFixMessageFactory59 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory59() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixTradingMessage();
    }
}
