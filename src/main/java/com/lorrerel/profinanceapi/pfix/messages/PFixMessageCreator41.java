package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 433. */
public final class PFixMessageCreator41 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator41() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType433Message();
    }
}
