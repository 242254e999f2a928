package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 432. */
public final class PFixMessageFactory47 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory47() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixCompressedMessage();
    }
}
