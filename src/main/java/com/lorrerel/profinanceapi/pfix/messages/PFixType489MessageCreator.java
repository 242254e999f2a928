/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType489Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 489. */
public final class PFixType489MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType489MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType489Message();
    }
}
