/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType450Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 450. */
public final class PFixType450MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType450MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType450Message();
    }
}
