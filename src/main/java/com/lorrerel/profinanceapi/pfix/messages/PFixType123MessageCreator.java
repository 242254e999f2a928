/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType123Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 123. */
public final class PFixType123MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType123MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType123Message();
    }
}
