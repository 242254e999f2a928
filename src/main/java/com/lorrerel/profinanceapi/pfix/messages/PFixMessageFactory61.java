package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 122. */
public final class PFixMessageFactory61 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory61() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType122Message();
    }
}
