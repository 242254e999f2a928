package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 98. */
public final class PFixMessageFactory57 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory57() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType98Message();
    }
}
