/*
 * Builds a fresh PFixType94Message for the message factory each time a type 94 message must be
 * decoded.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 94. */
public final class PFixType94MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType94MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType94Message();
    }
}
