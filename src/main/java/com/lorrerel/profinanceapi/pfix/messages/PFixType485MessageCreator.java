/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType485Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 485. */
public final class PFixType485MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType485MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType485Message();
    }
}
