package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 402. */
public final class PFixMessageCreator29 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator29() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType402Message();
    }
}
