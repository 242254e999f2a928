package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 56. */
public final class PFixMessageCreator5 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator5() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ReconnectMessage();
    }
}
