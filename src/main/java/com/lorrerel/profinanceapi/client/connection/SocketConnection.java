/*
 * Carries pFIX messages over a plain or TLS TCP socket. connect tries the session's addresses in
 * turn, then wires a PFixClientMessageEncoder to the output stream and a ClientMessageDecoder to
 * the input stream. The decoder is started through the shared MessageTaskExecutor, and outgoing
 * messages also go through that executor. Teardown runs on a separate thread through CloseTask,
 * which open() starts, and errors are forwarded to the error listener and then trigger that same
 * teardown.
 */
package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.errors.ProtocolException;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;
import com.lorrerel.profinanceapi.ssl.SslContextHolder;
import com.lorrerel.profinanceapi.models.records.ServerInfo;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public class SocketConnection extends AbstractConnection {
    private ClientMessageDecoder reader;
    private PFixClientMessageEncoder writer;
    private Socket socket;
    private MessageTaskExecutor state;

    public SocketConnection() {
        super();
        state = MessageTaskExecutor.INSTANCE;
    }

    /**
     * Returns null when the TLS socket cannot be created, since that failure is only logged.
     */
    public Socket createSocket2(boolean secured, boolean clientAuth) {

        Socket socket;
        if (!secured) {
            socket = new Socket();
        } else {
            SSLSocket internalSocket = null;
            try {
                internalSocket = (SSLSocket) SslContextHolder.getTlsContext(clientAuth).getSocketFactory().createSocket();

            } catch (IOException e) {
                ServerApi.Companion.getEventManager().logException(getClass().getName(), e);
            }
            if (internalSocket != null) {
                internalSocket.setUseClientMode(true);
                SSLParameters sslParameters = internalSocket.getSSLParameters();
                // Setting the endpoint identification algorithm to "HTTPS" makes the TLS handshake
                // check the server certificate against the host name being connected to.
                sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
                internalSocket.setSSLParameters(sslParameters);
                internalSocket.setNeedClientAuth(true);
                // handshakeListener is the listener attached by the owner, such as
                // ClientConnection, so it is told when the TLS handshake completes.
                internalSocket.addHandshakeCompletedListener(handshakeListener);
            }
            socket = internalSocket;

        }
        return socket;

    }

    @Override
    public void open() {
        new Thread(new CloseTask(this)).start();
    }

    @Override
    public void connect(ServerInfo session, boolean secured, String domain, boolean clientAuth) throws ProtocolException, IOException {

        String address = "";
        int port = 0;
        ConnectException refused = null;
        // Addresses are tried in order, with a 15-second timeout each; the first one that connects
        // is recorded in the session and ends the search.
        for (InetSocketAddress serverSettings : session.getAddresses()) {
            try {

                address = serverSettings.getHostName();
                port = serverSettings.getPort();
                // The socket type is decided by session.isSecure() and by the connection manager's
                // isSslAccepted flag; the secured and clientAuth parameters are not used here.
                socket = createSocket2(session.isSecure(), ServerApi.Companion.getConnectionManager().isSslAccepted());
                socket.connect(serverSettings, 15000);

                if (socket.isConnected()) {
                    session.setConnectedInetAddress(socket.getInetAddress());
                    session.setConnectedPort(port);
                    break;
                }

            } catch (ConnectException ex) {
                // Only the most recent refusal is kept; other I/O failures are logged, and the
                // loop moves on to the next address.
                refused = ex;
            } catch (IOException exc) {
                ServerApi.Companion.getEventManager().logException("TCP connection", exc);
            }
        }
        if (refused != null && !socket.isConnected()) {
            onError(refused);
        }
        InputStream inStream = socket.getInputStream();
        final DataOutputStream outStream = new DataOutputStream(socket.getOutputStream());
        // The encoder and decoder receive the host and port of the last address tried, which is
        // the connected one when an attempt succeeded.
        writer = new PFixClientMessageEncoder(outStream, this, domain, address, port);
        reader = new ClientMessageDecoder(inStream, messageListener, this, domain, address, port);
        state.startReceiving(reader);

        // The reader has already been started when this check runs, and lifecycle.onOpen is called
        // only after the connection is confirmed.
        if (!socket.isConnected()) {
            throw new ProtocolException("Connection is failed");
        }
        if (lifecycle != null) {
            lifecycle.onOpen();
        }
    }

    @Override
    public void send(final PFixAbstractMessage message) {
        // Messages sent before connect has created the writer are silently dropped.
        if (writer == null) {
            return;
        }
        state.sendMessage(writer, message);

    }

    @Override
    public void onError(Throwable e) {
        // Nothing happens unless a socket exists and a listener is set; because
        // ClientConnection.disconnect clears the listener, errors after a disconnect do not start
        // a second teardown.
        if (socket != null) {
            if (errorListener != null) {
                errorListener.onError(e);
                open();
            }

        }
    }

    @Override
    public boolean isConnected() {
        // java.net.Socket keeps isConnected true after close, so this reports whether the socket
        // ever connected.
        return socket != null && socket.isConnected();
    }

    private static class CloseTask implements Runnable {
        /**
         * A weak reference, so a pending close task does not keep the connection alive; if the
         * connection has been collected, the task does nothing.
         */
        WeakReference<SocketConnection> connectionRef;

        private CloseTask(SocketConnection connection) {
            connectionRef = new WeakReference<SocketConnection>(connection);
        }

        @Override
        public void run() {

            if (connectionRef.get() != null) {
                if (connectionRef.get().reader != null) {
                    // The reader and writer are stopped first and listeners are told through
                    // onClose, and only then is the socket itself closed.
                    connectionRef.get().reader.close();
                }
                if (connectionRef.get().writer != null) {
                    connectionRef.get().writer.close();
                }
                if (connectionRef.get().lifecycle != null) {
                    connectionRef.get().lifecycle.onClose();
                }
                try {
                    if (connectionRef.get().socket != null) {
                        connectionRef.get().socket.close();
                    }
                } catch (IOException ex) {
                    ServerApi.Companion.getEventManager().logException(getClass().getName(), ex);
                }
            }

        }
    }
}
