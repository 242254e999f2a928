package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 420. */
public final class PFixMessageCreator37 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator37() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType420Message();
    }
}
