package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 401. */
public final class PFixMessageCreator28 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator28() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType401Message();
    }
}
