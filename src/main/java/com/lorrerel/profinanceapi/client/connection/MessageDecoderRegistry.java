package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.pfix.client.ClientMessageCoders;
import com.lorrerel.profinanceapi.pfix.coder.AbstractMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.PFixAbstractMessageDecoder;

/**
 * The decoders of the messages a connection reads, by message type. They are the coder registry's,
 * except for the types that the registry reads as quote-feed or setup messages (which arrive nested
 * in type 40 and are decoded there by the registry) while the message listener handles them as
 * session messages: those are built by the message factory as the listener's classes.
 */
public final class MessageDecoderRegistry {
    public static final Companion Companion = new Companion();
    private static final int[] SESSION_TYPES = {31, 41, 74, 102, 103, 111, 119};
    private static MessageDecoderRegistry instance;

    private final AbstractMessageDecoder sessionDecoder = new PFixAbstractMessageDecoder();

    private MessageDecoderRegistry() {
    }

    /** The decoder of the type, or null when the type has none. */
    public AbstractMessageDecoder getDecoder(int messageType) {
        for (int type : SESSION_TYPES) {
            if (type == messageType) {
                return sessionDecoder;
            }
        }
        return ClientMessageCoders.Companion.getInstance().getDecoder(messageType);
    }

    public static final class Companion {
        private Companion() {
        }

        public static synchronized MessageDecoderRegistry getInstance() {
            if (instance == null) {
                instance = new MessageDecoderRegistry();
            }
            return instance;
        }
    }
}
