package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 41 as the message listener handles it. */
public final class AmountMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    AmountMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new AmountMessage();
    }
}
