/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType57Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 57. */
public final class PFixType57MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType57MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType57Message();
    }
}
