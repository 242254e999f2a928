package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 103 as the message listener handles it. */
public final class PFixMessageCreator54 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator54() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new InstrumentPriceMessage();
    }
}
