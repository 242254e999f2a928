package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 100. */
public final class PFixMessageFactory54 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory54() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixStatisticsMessage();
    }
}
