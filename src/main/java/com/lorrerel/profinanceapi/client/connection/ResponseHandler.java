package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.pfix.messages.Message;

/**
 * Receives a response message together with the client connection it belongs to.
 */
public interface ResponseHandler {
    void handle(Message response, ClientConnection clientConnection);
}
