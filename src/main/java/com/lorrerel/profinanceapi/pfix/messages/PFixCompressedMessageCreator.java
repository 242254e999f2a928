/*
 * Each newInstance call builds a new PFixCompressedMessage, whose constructor sets code 432, so
 * created messages share no state.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 432. */
public final class PFixCompressedMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixCompressedMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixCompressedMessage();
    }
}
