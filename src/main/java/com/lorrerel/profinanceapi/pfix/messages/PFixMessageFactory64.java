package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 471. */
public final class PFixMessageFactory64 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory64() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType471Message();
    }
}
