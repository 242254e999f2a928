package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 451. */
public final class PFixMessageFactory50 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory50() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType451Message();
    }
}
