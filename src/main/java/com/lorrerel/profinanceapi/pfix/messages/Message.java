/*
 * Messages expose an integer code and share one companion instance through Companion.
 */
package com.lorrerel.profinanceapi.pfix.messages;

public interface Message {
    MessageCompanion Companion = MessageCompanion.INSTANCE;

    int getCode();

    final class MessageCompanion {
        static final MessageCompanion INSTANCE = new MessageCompanion();

        /**
         * Private, so INSTANCE stays the only companion.
         */
        private MessageCompanion() {}
    }
}
