/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType470Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 470. */
public final class PFixType470MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType470MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType470Message();
    }
}
