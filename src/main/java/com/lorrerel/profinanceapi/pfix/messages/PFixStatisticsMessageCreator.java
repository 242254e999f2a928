/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixStatisticsMessage instance.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 100. */
public final class PFixStatisticsMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixStatisticsMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixStatisticsMessage();
    }
}
