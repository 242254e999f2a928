package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 47. */
public final class PFixMessageFactory56 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory56() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType47Message();
    }
}
