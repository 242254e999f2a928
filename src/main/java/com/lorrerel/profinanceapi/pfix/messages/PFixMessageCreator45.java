package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 46. */
public final class PFixMessageCreator45 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator45() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType46Message();
    }
}
