package com.lorrerel.profinanceapi.pfix.client;

import com.lorrerel.profinanceapi.client.connection.ClientConnection;
import com.lorrerel.profinanceapi.client.connection.ErrorListener;
import com.lorrerel.profinanceapi.client.connection.ResponseHandler;

/**
 * The client connection of the trading session and the cluster nodes. Without a response handler
 * its messages go to the shared message listener.
 */
public class PFixDataClientHandler extends ClientConnection {
    public PFixDataClientHandler(int port, ResponseHandler responseHandler, ErrorListener errorListener) {
        super(port, responseHandler, errorListener);
    }
}
