/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType451Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 451. */
public final class PFixType451MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType451MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType451Message();
    }
}
