package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 57. */
public final class PFixMessageFactory8 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory8() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType57Message();
    }
}
