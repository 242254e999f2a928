package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 1. */
public final class PFixMessageFactory65 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory65() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new InstrumentMessage();
    }
}
