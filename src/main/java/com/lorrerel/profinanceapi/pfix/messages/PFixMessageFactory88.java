package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 126. */
public final class PFixMessageFactory88 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory88() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ProductSubscriptionMessage();
    }
}
