/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType401Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 401. */
public final class PFixType401MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType401MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType401Message();
    }
}
