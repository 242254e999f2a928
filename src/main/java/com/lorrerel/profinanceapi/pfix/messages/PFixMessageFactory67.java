package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 49. */
public final class PFixMessageFactory67 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory67() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType49Message();
    }
}
