package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 428. */
public final class PFixMessageCreator40 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator40() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType428Message();
    }
}
