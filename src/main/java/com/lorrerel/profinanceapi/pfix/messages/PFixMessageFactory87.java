package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 125. */
public final class PFixMessageFactory87 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory87() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixProductMessage();
    }
}
