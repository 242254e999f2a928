/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType420Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 420. */
public final class PFixType420MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType420MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType420Message();
    }
}
