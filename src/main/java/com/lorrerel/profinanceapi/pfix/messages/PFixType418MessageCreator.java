/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType418Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 418. */
public final class PFixType418MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType418MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType418Message();
    }
}
