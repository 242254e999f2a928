package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 73. */
public final class PFixMessageCreator34 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator34() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType73Message();
    }
}
