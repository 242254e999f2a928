package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 403. */
public final class PFixMessageCreator30 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator30() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType403Message();
    }
}
