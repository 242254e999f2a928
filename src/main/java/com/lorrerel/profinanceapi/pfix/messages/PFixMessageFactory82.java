package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 484. */
public final class PFixMessageFactory82 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory82() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType484Message();
    }
}
