package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 2. */
public final class PFixMessageFactory66 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory66() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new QuoteMessage();
    }
}
