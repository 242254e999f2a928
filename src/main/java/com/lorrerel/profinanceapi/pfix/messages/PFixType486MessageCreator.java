/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType486Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 486. */
public final class PFixType486MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType486MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType486Message();
    }
}
