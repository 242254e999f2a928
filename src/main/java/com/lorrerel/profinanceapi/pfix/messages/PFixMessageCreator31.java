package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 404. */
public final class PFixMessageCreator31 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator31() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixHistoryResponse();
    }
}
