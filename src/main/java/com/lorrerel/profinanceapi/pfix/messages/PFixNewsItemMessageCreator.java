/*
 * Each newInstance call returns a new PFixNewsItemMessage, whose constructor sets code 124, so
 * messages never share fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 124. */
public final class PFixNewsItemMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixNewsItemMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixNewsItemMessage();
    }
}
