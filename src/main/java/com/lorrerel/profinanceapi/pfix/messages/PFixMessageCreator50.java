package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 43, the business reject. */
public final class PFixMessageCreator50 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator50() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new BusinessRejectMessage();
    }
}
