package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 113. */
public final class PFixMessageCreator39 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator39() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new InstrumentDayPricesMessage();
    }
}
