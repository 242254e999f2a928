package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 124. */
public final class PFixMessageFactory80 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory80() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixNewsItemMessage();
    }
}
