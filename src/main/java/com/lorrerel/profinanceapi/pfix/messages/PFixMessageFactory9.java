package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 58. */
public final class PFixMessageFactory9 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory9() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType58Message();
    }
}
