package com.lorrerel.profinanceapi.pfix.client;

import com.lorrerel.profinanceapi.client.connection.ResponseHandler;

/** Receives the messages of one client connection. */
public interface IClientMessageListener extends ResponseHandler {
}
