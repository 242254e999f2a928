package com.lorrerel.profinanceapi.pfix.client;

import com.lorrerel.profinanceapi.client.connection.ClientConnection;
import com.lorrerel.profinanceapi.client.connection.ErrorListener;
import com.lorrerel.profinanceapi.client.connection.ResponseHandler;
import com.lorrerel.profinanceapi.models.records.ServerInfo;
import com.lorrerel.profinanceapi.pfix.messages.Message;

/**
 * The client connection of the trading session and the cluster nodes. Without a response handler
 * its messages go to the shared message listener. It is active from connect until it stops
 * listening, and initialized once the server's logon data (message type 42) has arrived.
 */
public class PFixDataClientHandler extends ClientConnection {
    private static final int LOGON_DATA = 42;

    private volatile boolean active = true;
    private volatile boolean initialized;

    public PFixDataClientHandler(int port, ResponseHandler responseHandler, ErrorListener errorListener) {
        super(port, responseHandler, errorListener);
    }

    @Override
    public void connect(ServerInfo session, boolean secure, String host, boolean clientAuth) {
        initialized = false;
        active = true;
        super.connect(session, secure, host, clientAuth);
    }

    @Override
    public void stopListening() {
        active = false;
        super.stopListening();
    }

    @Override
    public void onMessage(Message message) {
        if (message.getCode() == LOGON_DATA) {
            initialized = true;
        }
        super.onMessage(message);
    }

    public boolean isActive() {
        return active;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public boolean isReady() {
        return initialized && super.isReady();
    }

    /** Connects again to the server it was connected to (NodeRegistry restarts its nodes so). */
    public void start() {
        if (getSession() != null) {
            reconnect();
        }
    }

    /** Connects again when the connection has dropped; a live connection is left as it is. */
    public void resume() {
        if (!isConnected()) {
            start();
        }
    }
}
