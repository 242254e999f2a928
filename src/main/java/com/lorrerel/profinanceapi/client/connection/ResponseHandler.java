package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;
import com.lorrerel.profinanceapi.pfix.messages.Message;

/**
 * Receives a response message together with the client connection it belongs to. A handler
 * overrides one of the two forms: the one for any connection, or the one for the session's data
 * connections, which gets null for a connection of another kind.
 */
public interface ResponseHandler {
    default void handle(Message response, ClientConnection clientConnection) {
        handle(response, clientConnection instanceof PFixDataClientHandler ? (PFixDataClientHandler) clientConnection : null);
    }

    default void handle(Message response, PFixDataClientHandler dataHandler) {
        handle(response, (ClientConnection) dataHandler);
    }
}
