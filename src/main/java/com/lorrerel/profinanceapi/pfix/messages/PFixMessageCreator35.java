package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 87. */
public final class PFixMessageCreator35 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator35() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixCrossRatesMessage();
    }
}
