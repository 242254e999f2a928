/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType428Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 428. */
public final class PFixType428MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType428MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType428Message();
    }
}
