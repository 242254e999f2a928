/*
 * Implements PFixMessageFactory's factory interface and returns a new TradingSignalMessage,
 * already coded 99, on each newInstance call.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 99. */
public final class TradingSignalMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    TradingSignalMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new TradingSignalMessage();
    }
}
