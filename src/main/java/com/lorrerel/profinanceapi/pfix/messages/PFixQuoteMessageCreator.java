/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixQuoteMessage.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 96. */
public final class PFixQuoteMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixQuoteMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixQuoteMessage();
    }
}
