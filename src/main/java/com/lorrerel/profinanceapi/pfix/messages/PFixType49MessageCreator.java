/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType49Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 49. */
public final class PFixType49MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType49MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType49Message();
    }
}
