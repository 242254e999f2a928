/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixTradingMessage.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 95. */
public final class PFixTradingMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixTradingMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixTradingMessage();
    }
}
