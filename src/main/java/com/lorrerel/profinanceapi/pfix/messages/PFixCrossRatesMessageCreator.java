/*
 * Each newInstance call builds a new PFixCrossRatesMessage, already stamped with code 87 by its
 * constructor, so no state is shared.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 87. */
public final class PFixCrossRatesMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixCrossRatesMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixCrossRatesMessage();
    }
}
