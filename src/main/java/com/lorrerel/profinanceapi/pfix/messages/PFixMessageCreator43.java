package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 438. */
public final class PFixMessageCreator43 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator43() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType438Message();
    }
}
