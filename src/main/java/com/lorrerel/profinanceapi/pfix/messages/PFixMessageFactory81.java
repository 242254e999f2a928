package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 483. */
public final class PFixMessageFactory81 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory81() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixAssetMessage();
    }
}
