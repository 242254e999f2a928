package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 85. */
public final class PFixMessageCreator32 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator32() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixNewsMessage();
    }
}
