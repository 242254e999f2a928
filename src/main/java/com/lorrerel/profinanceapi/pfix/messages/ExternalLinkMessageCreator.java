/*
 * Factory entry returning a fresh ExternalLinkMessage (type 92) per call; its constructor is
 * package-private.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 92. */
public final class ExternalLinkMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    ExternalLinkMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ExternalLinkMessage();
    }
}
