/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType478Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 478. */
public final class PFixType478MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType478MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType478Message();
    }
}
