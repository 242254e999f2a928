/*
 * Immutable pair of a message and the listener that should receive it, queued so
 * MessageDecoderThread can deliver each message to its own listener.
 */
package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.pfix.messages.Message;

public final class MessageBox {
    private final Message message;

    private final MessageListener listener;

    public final Message getMessage() {
        return message;
    }

    public final MessageListener getListener() {
        return listener;
    }

    public MessageBox(Message message, MessageListener listener) {
        super();
        this.message = message;
        this.listener = listener;
    }
}
