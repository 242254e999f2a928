/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixTradeRouteMessage instance.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 414. */
public final class PFixTradeRouteMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixTradeRouteMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixTradeRouteMessage();
    }
}
