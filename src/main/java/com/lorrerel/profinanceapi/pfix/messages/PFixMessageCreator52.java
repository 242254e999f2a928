package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 41 as the message listener handles it. */
public final class PFixMessageCreator52 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator52() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new AmountMessage();
    }
}
