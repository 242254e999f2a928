package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 62. */
public final class PFixMessageCreator6 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator6() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType62Message();
    }
}
