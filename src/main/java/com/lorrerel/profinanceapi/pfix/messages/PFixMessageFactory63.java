package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 470. */
public final class PFixMessageFactory63 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory63() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType470Message();
    }
}
