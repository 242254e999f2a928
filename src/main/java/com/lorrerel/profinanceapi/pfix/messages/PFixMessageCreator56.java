package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 119 as the message listener handles it. */
public final class PFixMessageCreator56 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator56() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new CommissionNode();
    }
}
