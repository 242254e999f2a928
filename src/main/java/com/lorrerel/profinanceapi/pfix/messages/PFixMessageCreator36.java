package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 418. */
public final class PFixMessageCreator36 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator36() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType418Message();
    }
}
