package com.lorrerel.profinanceapi.pfix.client;

import com.lorrerel.profinanceapi.client.connection.ClientConnection;
import com.lorrerel.profinanceapi.client.connection.ResponseHandler;
import com.lorrerel.profinanceapi.pfix.messages.Message;

/** Receives the messages of one client connection; written as a lambda of the connection form. */
public interface IClientMessageListener extends ResponseHandler {
    @Override
    void handle(Message response, ClientConnection clientConnection);
}
