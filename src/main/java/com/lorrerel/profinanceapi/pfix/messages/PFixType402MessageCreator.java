/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType402Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 402. */
public final class PFixType402MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType402MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType402Message();
    }
}
