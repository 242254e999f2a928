/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType403Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 403. */
public final class PFixType403MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType403MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType403Message();
    }
}
