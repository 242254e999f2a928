/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType63Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 63. */
public final class PFixType63MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType63MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType63Message();
    }
}
