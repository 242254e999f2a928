package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 97. */
public final class PFixMessageFactory55 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory55() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixAccountMessage();
    }
}
