package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 101. */
public final class PFixMessageFactory60 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory60() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new TradingSystemMessage();
    }
}
