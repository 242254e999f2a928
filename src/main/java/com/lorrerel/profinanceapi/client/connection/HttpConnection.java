/*
 * Streams messages over one long-lived HTTP or HTTPS GET. connect tries the server's addresses,
 * requires status 200, starts a ClientMessageDecoder on the response stream and builds the
 * PFixHTTPMessageEncoder that send uses through the shared MessageTaskExecutor. open runs a
 * DisconnectTask on a new thread, which closes the same fields. Errors reach the error listener
 * through onError.
 */
package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.ServerInfo;
import com.lorrerel.profinanceapi.errors.ProtocolException;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;
import com.lorrerel.profinanceapi.ssl.SslContextHolder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpConnection extends AbstractConnection {

    /**
     * True only after a successful connect, and reset by open; isConnected also requires a
     * non-null connection.
     */
    private boolean connected = false;
    private HttpURLConnection connection;
    private ClientMessageDecoder decoder;
    private PFixHTTPMessageEncoder writer;
    private InputStream inputStream;
    private MessageTaskExecutor taskExecutor;
    private SSLSocketFactory socketFactory;
    /**
     * Copied from connect's last argument; when it is true, onError drops SocketExceptions.
     */
    private boolean ignoreSocketErrors;

    public HttpConnection() {
        taskExecutor = MessageTaskExecutor.INSTANCE;
    }

    /**
     * Marks the connection as down at once, then closes the decoder, encoder, stream and HTTP
     * connection on a separate thread so the caller does not wait.
     */
    @Override
    public void open() {
        connected = false;
        new Thread(new DisconnectTask(this)).start();
    }

    @Override
    public void connect(ServerInfo info, boolean showErrors, String connectionName,
                        boolean ignoreSocketErrors) throws ProtocolException, IOException {
        URL url;
        String host = "";
        String scheme = info.isSecure() ? "https://" : "http://";
        int port = 0;
        boolean opened = false;
        // certificates go unverified only where the settings allow it, for the TLS context and the encoder alike
        boolean sslAccepted = ServerApi.INSTANCE.getConnectionManager().isSslAccepted();
        // Addresses are tried in list order, and the first successful connect wins; each failure,
        // a malformed URL included, is logged and the next address is tried. With an empty list
        // nothing opens and the IOException below is thrown.
        for (InetSocketAddress socketAddress : info.getAddresses()) {
            try {
                host = socketAddress.getHostName();
                port = socketAddress.getPort();
                url = new URL(scheme + host + ":" + port);
                this.ignoreSocketErrors = ignoreSocketErrors;

                if(info.isSecure()){
                    socketFactory = SslContextHolder.getTlsContext(sslAccepted).getSocketFactory();
                    connection = (HttpsURLConnection) url.openConnection();
                    ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
                    HostVerifier verifier = new HostVerifier();
                    ((HttpsURLConnection) connection).setHostnameVerifier(verifier);
                }else{
                    connection = (HttpURLConnection) url.openConnection();
                }
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Connection", "keep-alive");
                connection.setUseCaches(false);
                connection.connect();

                opened = true;
                break;
            } catch (IOException ignored) {
                ServerApi.INSTANCE.getEventManager().log("HTTP connection", ignored);
            }
        }

        if (!opened) {
            throw new IOException("Connection is failed");
        }

        // Comes from the response of the address that opened and is handed to the encoder; it is
        // null if the header is absent.
        String connectionId = connection.getHeaderField("X-pfs-CONNECTION-ID");

        inputStream = connection.getInputStream();

        // On any status but 200, the stream and connection are released before throwing, and no
        // new decoder or encoder is built.
        if (connection.getResponseCode() != 200) {
            inputStream.close();
            connection.disconnect();
            throw new ProtocolException("Connection is failed");
        }

        // The decoder gets the message listener as it is at this point, so setMessageListener has
        // to be called before connect. host and port are those of the address that opened.
        decoder = new ClientMessageDecoder(inputStream, messageListener, this, connectionName, host, port);
        writer = new PFixHTTPMessageEncoder(null, this, connectionName, host, port, info.isSecure(), connectionId, socketFactory, sslAccepted);

        // Reading starts only after the status check has passed.
        taskExecutor.startReceiving(decoder);

        if (lifecycle != null) {
            lifecycle.onOpen();
        }

        // Set after onOpen returns, so on a first connect the listener runs while isConnected
        // still reports false.
        connected = true;
    }

    @Override
    public void send(PFixAbstractMessage message) {
        // A message sent before a successful connect is dropped.
        if (writer == null)
            return;
        taskExecutor.sendMessage(writer, message);
    }

    @Override
    public void onError(Throwable exp) {
        // The socket-error filter applies first; after it, errors are dropped when the connection
        // is gone or no listener is set.
        if (exp instanceof SocketException && ignoreSocketErrors) return;
        if (connection == null || errorListener == null) return;
        errorListener.onError(exp);
    }

    @Override
    public boolean isConnected() {
        // DisconnectTask nulls connection, so a torn-down instance reads as disconnected.
        if (connection == null)
            return false;

        return connected;
    }

    /**
     * Holds the connection weakly; if it has already been collected, the task does nothing.
     */
    private static class DisconnectTask implements Runnable {

        WeakReference<HttpConnection> connectionRef;

        private DisconnectTask(HttpConnection connection) {
            this.connectionRef = new WeakReference<>(connection);
        }

        @Override
        public void run() {
            if (connectionRef.get() == null) {
                return;
            }

            // Closing runs from the reader and writer to the stream and HTTP connection. onClose
            // fires last, even after a step has logged an error.
            if (connectionRef.get().decoder != null) {
                connectionRef.get().decoder.close();
            }
            if (connectionRef.get().writer != null) {
                connectionRef.get().writer.close();
            }

            if (connectionRef.get().inputStream != null) {
                try {
                    connectionRef.get().inputStream.close();
                } catch (IOException e) {
                    ServerApi.INSTANCE.getEventManager().log(getClass().getName(), e);
                }
            }

            if (connectionRef.get().connection != null) {
                try {
                    connectionRef.get().connection.disconnect();
                    connectionRef.get().connection = null;
                } catch (Exception e) {
                    ServerApi.INSTANCE.getEventManager().log(getClass().getName(), e);
                }
            }

            if (connectionRef.get().lifecycle != null) {
                connectionRef.get().lifecycle.onClose();
            }
        }
    }

}
