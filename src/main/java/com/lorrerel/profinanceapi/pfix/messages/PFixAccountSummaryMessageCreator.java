package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 31 as the message listener handles it. */
public final class PFixAccountSummaryMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixAccountSummaryMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixAccountSummaryMessage();
    }
}
