package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 63. */
public final class PFixMessageFactory7 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory7() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType63Message();
    }
}
