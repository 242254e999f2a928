package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 477. */
public final class PFixMessageFactory69 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory69() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new CrossRatePlanMessage();
    }
}
