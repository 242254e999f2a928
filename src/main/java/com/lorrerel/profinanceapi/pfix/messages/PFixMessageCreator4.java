package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 54. */
public final class PFixMessageCreator4 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator4() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType54Message();
    }
}
