/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType122Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 122. */
public final class PFixType122MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType122MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType122Message();
    }
}
