/*
 * Each newInstance call returns a new PFixProductMessage, whose constructor sets code 125, so
 * created messages share no fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 125. */
public final class PFixProductMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixProductMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixProductMessage();
    }
}
