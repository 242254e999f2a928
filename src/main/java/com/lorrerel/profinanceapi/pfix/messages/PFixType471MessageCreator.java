/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType471Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 471. */
public final class PFixType471MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType471MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType471Message();
    }
}
