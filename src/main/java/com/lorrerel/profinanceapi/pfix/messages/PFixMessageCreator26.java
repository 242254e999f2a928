package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 14. */
public final class PFixMessageCreator26 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator26() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new OrderOperationMessage();
    }
}
