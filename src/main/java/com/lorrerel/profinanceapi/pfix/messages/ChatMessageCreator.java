/*
 * Factory entry yielding a fresh ChatMessage (type 51) per call; it can be constructed only within
 * the package.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 51. */
public final class ChatMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    ChatMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ChatMessage();
    }
}
