/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType58Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 58. */
public final class PFixType58MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType58MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType58Message();
    }
}
