/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType62Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 62. */
public final class PFixType62MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType62MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType62Message();
    }
}
