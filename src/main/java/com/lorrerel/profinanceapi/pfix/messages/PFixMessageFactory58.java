package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 94. */
public final class PFixMessageFactory58 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory58() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType94Message();
    }
}
