/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType466Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 466. */
public final class PFixType466MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType466MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType466Message();
    }
}
