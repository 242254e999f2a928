/*
 * Stores the lifecycle, error, message and TLS handshake listeners in protected fields for
 * subclasses to read. Each setter replaces the previous value, and a field stays null until it is
 * set. The class also implements ErrorListener, so a subclass can pass itself to helpers as their
 * error sink.
 */
package com.lorrerel.profinanceapi.client.connection;

import javax.net.ssl.HandshakeCompletedListener;

public abstract class AbstractConnection implements Connection, ErrorListener {

    protected LifecycleListener lifecycle;
    protected ErrorListener errorListener;
    protected MessageListener messageListener;
    protected HandshakeCompletedListener handshakeListener;

    @Override
    public void setLifecycle(LifecycleListener lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    @Override
    public void setHandshakeListener(HandshakeCompletedListener handshakeListener) {
        this.handshakeListener = handshakeListener;
    }
}
