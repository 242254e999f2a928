/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType46Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 46. */
public final class PFixType46MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType46MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType46Message();
    }
}
