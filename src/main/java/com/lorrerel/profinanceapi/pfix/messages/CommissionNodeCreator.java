package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 119 as the message listener handles it. */
public final class CommissionNodeCreator implements PFixMessageFactory.IPFixMessageFactory {
    CommissionNodeCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new CommissionNode();
    }
}
