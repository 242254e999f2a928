/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType433Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 433. */
public final class PFixType433MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType433MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType433Message();
    }
}
