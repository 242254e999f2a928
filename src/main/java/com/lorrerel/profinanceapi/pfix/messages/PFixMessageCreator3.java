package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 53. */
public final class PFixMessageCreator3 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator3() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixNewsRequestMessage();
    }
}
