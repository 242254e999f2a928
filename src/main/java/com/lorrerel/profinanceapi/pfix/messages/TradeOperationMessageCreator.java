/*
 * Implements PFixMessageFactory's factory interface and returns a new TradeOperationMessage,
 * already coded 74, on each newInstance call.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 74. */
public final class TradeOperationMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    TradeOperationMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new TradeOperationMessage();
    }
}
