package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 51. */
public final class PFixMessageFactory89 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory89() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ChatMessage();
    }
}
