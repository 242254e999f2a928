package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 486. */
public final class PFixMessageFactory84 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory84() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType486Message();
    }
}
