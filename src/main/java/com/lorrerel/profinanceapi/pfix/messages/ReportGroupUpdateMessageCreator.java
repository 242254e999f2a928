/*
 * Supplies the message factory with a new ReportGroupUpdateMessage, type 442, on each call, so
 * messages never share fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 442. */
public final class ReportGroupUpdateMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    ReportGroupUpdateMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ReportGroupUpdateMessage();
    }
}
