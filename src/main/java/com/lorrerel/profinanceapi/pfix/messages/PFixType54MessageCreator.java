/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType54Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 54. */
public final class PFixType54MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType54MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType54Message();
    }
}
