/*
 * Supplies a new InstrumentMessage on every newInstance call; the package-private constructor
 * keeps creation inside this package.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 1. */
public final class InstrumentMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    InstrumentMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new InstrumentMessage();
    }
}
