package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 485. */
public final class PFixMessageFactory83 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory83() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType485Message();
    }
}
