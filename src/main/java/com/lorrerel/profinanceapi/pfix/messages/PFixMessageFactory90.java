package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 127. */
public final class PFixMessageFactory90 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory90() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixProductDocument();
    }
}
