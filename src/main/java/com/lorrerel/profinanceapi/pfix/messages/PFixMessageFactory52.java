package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 96. */
public final class PFixMessageFactory52 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory52() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixQuoteMessage();
    }
}
