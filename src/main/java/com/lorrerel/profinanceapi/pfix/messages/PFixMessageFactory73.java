package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 466. */
public final class PFixMessageFactory73 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory73() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType466Message();
    }
}
