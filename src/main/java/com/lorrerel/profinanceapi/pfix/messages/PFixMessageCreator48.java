package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 414. */
public final class PFixMessageCreator48 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator48() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixTradeRouteMessage();
    }
}
