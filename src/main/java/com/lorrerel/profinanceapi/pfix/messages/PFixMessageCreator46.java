package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 442. */
public final class PFixMessageCreator46 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator46() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ReportGroupUpdateMessage();
    }
}
