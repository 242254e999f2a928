package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 443. */
public final class PFixMessageCreator24 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator24() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ServerActivityMessage();
    }
}
