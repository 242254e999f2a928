package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 444. */
public final class PFixMessageFactory48 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory48() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixVerificationMessage();
    }
}
