/*
 * Supplies the message factory with a new ServerActivityMessage, type 443, on each call, so
 * messages never share fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 443. */
public final class ServerActivityMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    ServerActivityMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ServerActivityMessage();
    }
}
