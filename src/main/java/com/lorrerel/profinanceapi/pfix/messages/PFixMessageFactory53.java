package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 99. */
public final class PFixMessageFactory53 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory53() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new TradingSignalMessage();
    }
}
