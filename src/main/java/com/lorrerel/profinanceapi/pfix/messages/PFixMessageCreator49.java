package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 441. */
public final class PFixMessageCreator49 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator49() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixNewsStatusMessage();
    }
}
