/*
 * Each newInstance call returns a new PFixNewsStatusMessage, whose constructor sets code 441, so
 * created messages share no fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 441. */
public final class PFixNewsStatusMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixNewsStatusMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixNewsStatusMessage();
    }
}
