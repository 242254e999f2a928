/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType438Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 438. */
public final class PFixType438MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType438MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType438Message();
    }
}
