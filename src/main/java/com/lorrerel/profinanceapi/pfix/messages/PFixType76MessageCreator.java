/*
 * Builds a fresh PFixType76Message for the message factory each time a type 76 message must be
 * decoded.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 76. */
public final class PFixType76MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType76MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType76Message();
    }
}
