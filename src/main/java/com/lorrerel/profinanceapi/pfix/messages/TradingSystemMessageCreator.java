/*
 * Implements PFixMessageFactory's factory interface and returns a new TradingSystemMessage,
 * already coded 101, on each newInstance call.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 101. */
public final class TradingSystemMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    TradingSystemMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new TradingSystemMessage();
    }
}
