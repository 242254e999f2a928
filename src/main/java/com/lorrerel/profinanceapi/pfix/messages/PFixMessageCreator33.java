package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 76. */
public final class PFixMessageCreator33 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator33() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType76Message();
    }
}
