package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 92. */
public final class PFixMessageCreator47 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator47() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ExternalLinkMessage();
    }
}
