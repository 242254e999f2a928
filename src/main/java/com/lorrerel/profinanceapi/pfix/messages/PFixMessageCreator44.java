package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 439. */
public final class PFixMessageCreator44 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator44() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixReportGroupResponseMessage();
    }
}
