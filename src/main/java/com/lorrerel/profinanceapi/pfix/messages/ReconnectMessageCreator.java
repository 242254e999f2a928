/*
 * Gives the message factory a new ReconnectMessage, type 56, on each call.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 56. */
public final class ReconnectMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    ReconnectMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ReconnectMessage();
    }
}
