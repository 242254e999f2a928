/*
 * Factory entry that makes a fresh InstrumentDayPricesMessage on each newInstance call; only this
 * package can construct it.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 113. */
public final class InstrumentDayPricesMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    InstrumentDayPricesMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new InstrumentDayPricesMessage();
    }
}
