/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType47Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 47. */
public final class PFixType47MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType47MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType47Message();
    }
}
