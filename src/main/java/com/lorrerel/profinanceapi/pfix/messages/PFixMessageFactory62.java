package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 123. */
public final class PFixMessageFactory62 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory62() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType123Message();
    }
}
