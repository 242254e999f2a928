package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 31 as the message listener handles it. */
public final class PFixMessageCreator51 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator51() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixAccountSummaryMessage();
    }
}
