package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 103 as the message listener handles it. */
public final class InstrumentPriceMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    InstrumentPriceMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new InstrumentPriceMessage();
    }
}
