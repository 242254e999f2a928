package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 478. */
public final class PFixMessageFactory68 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory68() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType478Message();
    }
}
