/*
 * Each newInstance call returns a new PFixNewsRequestMessage typed as PFixAbstractMessage, so
 * callers never share one instance.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 53. */
public final class PFixNewsRequestMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixNewsRequestMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixNewsRequestMessage();
    }
}
