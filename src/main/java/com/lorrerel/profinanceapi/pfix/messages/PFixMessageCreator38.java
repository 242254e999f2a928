package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 114. */
public final class PFixMessageCreator38 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator38() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new CheckMarginResponseMessage();
    }
}
