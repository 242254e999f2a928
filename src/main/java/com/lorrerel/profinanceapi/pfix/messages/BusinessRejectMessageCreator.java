package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 43, the business reject. */
public final class BusinessRejectMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    BusinessRejectMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new BusinessRejectMessage();
    }
}
