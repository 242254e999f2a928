/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixType121Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 121. */
public final class PFixType121MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType121MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType121Message();
    }
}
