/*
 * Builds a fresh PFixType98Message for the message factory each time a type 98 message must be
 * decoded.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 98. */
public final class PFixType98MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType98MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType98Message();
    }
}
