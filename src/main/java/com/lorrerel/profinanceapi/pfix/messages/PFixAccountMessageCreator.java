/*
 * Creates a new PFixAccountMessage, code 97, on each newInstance call; the constructor is limited
 * to this package.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 97. */
public final class PFixAccountMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixAccountMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixAccountMessage();
    }
}
