package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 489. */
public final class PFixMessageFactory85 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory85() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType489Message();
    }
}
