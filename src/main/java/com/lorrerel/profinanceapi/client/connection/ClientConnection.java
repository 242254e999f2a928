/*
 * Wraps a pFIX session around a transport that is picked per server. connect builds an
 * HttpConnection or a SocketConnection from the ServerInfo, registers this object as that
 * transport's error, handshake and message listener, and then starts it. Incoming messages come
 * back through onMessage and go to the injected ResponseHandler, or to the shared cluster
 * MessageListener when there is none; errors go to the ErrorListener or the shared listener in the
 * same way. The listening flag guards both paths, so callbacks that arrive after stopListening or
 * disconnect are dropped. send, heartbeats and disconnect do nothing until connect has created a
 * transport.
 */
package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.cluster.BusinessRejectHandler;
import com.lorrerel.profinanceapi.cluster.MessageListener;
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;
import com.lorrerel.profinanceapi.client.messages.Heartbeat;
import com.lorrerel.profinanceapi.client.messages.Logout;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixCompressedMessage;
import com.lorrerel.profinanceapi.models.enums.EConnectionsError;
import com.lorrerel.profinanceapi.models.records.ServerInfo;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

/**
 * An abstraction of the pFIX connection.
 * does not depend on transport connecting to the pFIX server
 */
public class ClientConnection implements ErrorListener, com.lorrerel.profinanceapi.client.connection.MessageListener, HandshakeCompletedListener {


    private Connection transport;
    private LifecycleListener listener = null;
    private boolean secure;
    private String host;
    /**
     * Set to true only by handshakeCompleted through setSecure and read by isSecure; connect does
     * not reset it.
     */
    private boolean handshakeDone = false;
    private boolean clientAuth;
    /**
     * disconnect sets this to null and connect never restores it, so after a reconnect errors fall
     * through to MessageListener.INSTANCE.onConnectionError.
     */
    private ErrorListener errorListener;
    private ServerInfo session;
    private ResponseHandler responseHandler;
    private boolean retrying = false;
    private String logoutReason = null;
    private int port;
    private int errorCount = 0;
    /**
     * While false, onMessage and onError discard everything; each successful pass of connect sets
     * it back to true.
     */
    private boolean listening = true;


    public ClientConnection(int port, ResponseHandler responseHandler, ErrorListener errorListener) {
        this.port = port;
        this.responseHandler = responseHandler;
        this.errorListener = errorListener;

    }

    public ServerInfo getSession() {
        return session;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    /**
     * Stores the parameters so that reconnect can repeat the same call later. Any exception thrown
     * while building or starting the transport is routed through onError rather than thrown to the
     * caller.
     */
    public void connect(final ServerInfo session, boolean secure, String host, final boolean clientAuth) {
        try {
            // A session whose domain is not secure is reported as a wrong-certificate error, and
            // no state is changed and no transport is created.
            if (!session.isSecureDomain()) {
                ServerApi.Companion.getConnectionManager().reportConnectionError(null, EConnectionsError.ERROR_WRONG_CERTIFICATE);
                return;
            }
            retrying = false;
            listening = true;
            this.session = session;
            this.clientAuth = clientAuth;
            this.secure = secure;
            this.host = host;
            transport = session.isHTTP() ? new HttpConnection() : new SocketConnection();

            // The listeners are attached before transport.connect so that callbacks raised during
            // the connect attempt already reach this object.
            transport.setLifecycle(listener);
            transport.setErrorListener(this);
            transport.setHandshakeListener(this);
            transport.setMessageListener(this);
            transport.connect(session, secure, host, clientAuth);
        } catch (Exception e) {
            onError(e);
        }
    }

    public void send(PFixAbstractMessage message) {
        if (transport != null) {
            transport.send(message);
        }
    }

    @Override
    public void onMessage(Message message) {
        if (listening) {
            BusinessRejectHandler.INSTANCE.handle(message);
            // Type 432 is handled as a compressed batch: the message is cast to
            // PFixCompressedMessage and each inner message is dispatched on its own.
            if (message.getCode() == 432) {
              for (Message msg : ((PFixCompressedMessage) message).getMessages()) {
                    if (responseHandler != null) {
                        responseHandler.handle(msg, this);
                    } else {
                        // This fallback casts this object to PFixDataClientHandler, so it works
                        // only when the instance is one; otherwise the cast throws
                        // ClassCastException.
                        MessageListener.INSTANCE.newMessage(msg, (PFixDataClientHandler) this);

                    }
              }

            } else if (responseHandler != null) {
                responseHandler.handle(message, this);
            } else {
                MessageListener.INSTANCE.newMessage(message, (PFixDataClientHandler) this);

            }
        }
    }

    @Override
    public void onError(Throwable error) {
        if (listening) {
            if (errorListener != null)
                errorListener.onError(error);
            else {
                MessageListener.INSTANCE.onConnectionError(error);
            }
        }
    }

    public void setRetrying(boolean retrying) {
        this.retrying = retrying;
    }

    public void stopListening() {
        listening = false;
    }

    /**
     * Despite its name, this records whether the TLS handshake has finished, which is the value
     * isSecure returns.
     */
    public void setSecure(boolean secure) {
        this.handshakeDone = secure;
    }

    /**
     * Reuses the session, host and flags stored by the last connect call. Because disconnect
     * clears errorListener, the new connection reports its errors to the shared listener.
     */
    public void reconnect() {
        disconnect();
        connect(session, secure, host, clientAuth);
    }

    public boolean isConnected() {
        return transport != null && transport.isConnected();
    }

    /** True when the connection can take the session's data (PFixDataClientHandler: also past the logon). */
    public boolean isReady() {
        return isConnected();
    }

    /**
     * The listeners are detached and listening is turned off first, so that errors or messages
     * raised while the link is torn down are not passed on.
     */
    public void disconnect() {
        errorListener = null;
        if (transport != null) {
            transport.setErrorListener(null);
            transport.setMessageListener(null);
        }
        retrying = false;

        stopListening();
        if (transport != null) {
            // The Logout is sent while the transport may still be connected. open() then runs,
            // which on a SocketConnection starts a background task that closes the reader, the
            // writer and the socket.
            sendDisconnect();
            transport.open();
        }

    }

    public void sendHeartbeat() {
        if (transport != null) {
            final Heartbeat heartbeat = new Heartbeat();
            transport.send(heartbeat);
        }

    }

    public void sendDisconnect() {
        final Logout logout = new Logout();
        // The text depends on the connection manager's inactivity flag, and a reason is attached
        // only when logoutReason is set.
        logout.setText(ServerApi.Companion.getConnectionManager().isInactivityDisconnect() ? "Disconnect due to inactivity" :
                "Connection was interrupted by client");
        if (logoutReason != null) {
            logout.setReason(logoutReason);
        }
        // The logout is skipped when the transport is absent or not connected, so calling this
        // more than once is harmless.
        if (transport != null && transport.isConnected()) {
            transport.send(logout);
        }
    }

    public int getPort() {
        return port;
    }

    @Override
    public void handshakeCompleted(HandshakeCompletedEvent handshakeCompletedEvent) {
        ServerApi.Companion.getEventManager().logDebug("===! handshake", handshakeCompletedEvent.toString());
        setSecure(true);
    }

    public boolean isSecure() {
        return handshakeDone;
    }

    public int getErrorCount() {
        return errorCount;
    }


}
