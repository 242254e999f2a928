/*
 * Each newInstance call returns a new PFixNewsMessage, whose constructor sets code 85, so messages
 * never share fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 85. */
public final class PFixNewsMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixNewsMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixNewsMessage();
    }
}
