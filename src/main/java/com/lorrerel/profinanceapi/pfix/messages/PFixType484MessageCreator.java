/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType484Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 484. */
public final class PFixType484MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType484MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType484Message();
    }
}
