/*
 * Implements PFixMessageFactory's factory interface and returns a new TradeOperationMessage-style
 * TimeRangeMessage, already coded 128, on each newInstance call.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 128. */
public final class TimeRangeMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    TimeRangeMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new TimeRangeMessage();
    }
}
