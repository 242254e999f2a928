/*
 * Hands the message factory a new QuoteMessage, a type 2 level 1 quote, on each call.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 2. */
public final class QuoteMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    QuoteMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new QuoteMessage();
    }
}
