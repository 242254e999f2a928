/*
 * Builds a fresh PFixType73Message for the message factory each time a type 73 message must be
 * decoded.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 73. */
public final class PFixType73MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType73MessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType73Message();
    }
}
