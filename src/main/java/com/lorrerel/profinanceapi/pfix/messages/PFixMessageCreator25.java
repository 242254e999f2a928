package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 74. */
public final class PFixMessageCreator25 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator25() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new TradeOperationMessage();
    }
}
