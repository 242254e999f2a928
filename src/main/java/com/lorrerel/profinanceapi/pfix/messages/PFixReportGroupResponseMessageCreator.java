/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a fresh PFixReportGroupResponseMessage.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 439. */
public final class PFixReportGroupResponseMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixReportGroupResponseMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixReportGroupResponseMessage();
    }
}
