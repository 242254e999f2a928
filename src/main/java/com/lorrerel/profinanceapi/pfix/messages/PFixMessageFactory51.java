package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 450. */
public final class PFixMessageFactory51 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory51() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType450Message();
    }
}
