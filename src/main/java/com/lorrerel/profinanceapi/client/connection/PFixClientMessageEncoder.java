package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.pfix.messages.Message;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes the frames of one connection to its output stream; EncoderThread does the encoding.
 * The last message sent of each type is kept.
 */
public class PFixClientMessageEncoder {
    private DataOutputStream outputStream;
    private final ErrorListener errorListener;
    private final String connectionName;
    private final String host;
    private final int port;
    private final Map<Integer, Message> sentMessages = new ConcurrentHashMap<>();

    public PFixClientMessageEncoder(DataOutputStream outputStream, ErrorListener errorListener, String connectionName, String host, int port) {
        this.outputStream = outputStream;
        this.errorListener = errorListener;
        this.connectionName = connectionName;
        this.host = host;
        this.port = port;
    }

    public DataOutputStream getOutputStream() {
        return outputStream;
    }

    public void setOutputStream(DataOutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isHttp() {
        return false;
    }

    public void registerMessage(Message message, int code) {
        sentMessages.put(code, message);
    }

    /** Closes the output stream; later sends fail with an IOException to the error listener. */
    public void close() {
        DataOutputStream stream = outputStream;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                errorListener.onError(e);
            }
        }
    }
}
