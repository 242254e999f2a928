package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 71. */
public final class PFixMessageFactory78 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory78() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new SubscribeInstrumentMessage();
    }
}
