/*
 * Reads length-prefixed pFIX frames from an input stream on its own thread and turns each one into
 * a Message. Each frame is a 4-byte big-endian length followed by that many bytes, which are
 * parsed into a FieldSet; the decoder registered for the frame's message type builds the Message.
 * The result is paired with the listener in a MessageBox and placed on the shared decode queue of
 * the cluster MessageListener, so dispatch happens off this thread. Errors stop the loop and go to
 * the ErrorListener, except for up to ten EOFExceptions, and the stream is closed whenever run
 * exits.
 */
package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.pfix.coder.AbstractMessageDecoder;
import com.lorrerel.profinanceapi.errors.ProtocolException;
import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.messages.Message;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

import javax.net.ssl.SSLException;

/**
 * Decodes incoming messages from the client.
 */
public final class ClientMessageDecoder
implements Runnable {
    public static final Companion Companion;
    private final MessageListener messageListener;
    private final ErrorListener exceptionListener;
    /**
     * volatile because close() clears it from another thread while run() is polling it.
     */
    private volatile boolean running;
    private final InputStream inStream;
    private final String mId;
    private final String host;
    private final int port;
    /**
     * Counts EOF failures over the reader's whole lifetime; the count is never reset after a good
     * frame.
     */
    private int eofExceptionCount;

    static {
        Companion = new Companion();
    }

    public ClientMessageDecoder(InputStream inputStream, MessageListener messageListener, ErrorListener errorListener, String mId, String host, int port) {
        this.inStream = inputStream;
        this.messageListener = messageListener;
        this.exceptionListener = errorListener;
        this.mId = mId;
        this.host = host;
        this.port = port;
    }

    /**
     * Assembles the bytes in big-endian order. Masking with 255 stops sign extension, which would
     * otherwise turn a byte such as 0xFF into -1. For example, {0, 0, 1, 44} gives 256 + 44 = 300.
     */
    private final int parseBytesToInt(byte[] byArray) {
        int value = (byArray[0] & 255) << 24 | (byArray[1] & 255) << 16 | (byArray[2] & 255) << 8;
        return byArray[3] & 255 | value;
    }

    private final void log(FieldSet fieldSet, int msgType) {
    }

    /**
     * Clearing running stops the loops at their next check; the stream is closed as well so that
     * the reader does not wait for more data.
     */
    public final void close() {
        this.running = false;
        try {
            this.inStream.close();
        }
        catch (IOException iOException) {
            ServerApi.Companion.getEventManager().logException("ClientMessageDecoder", (Exception)iOException);
        }
    }

    /**
     * running is set before the thread starts, so the loop in run sees true on its first check; a
     * second call while running has no effect.
     */
    public final void start() {
        if (!this.running) {
            Thread thread = new Thread((Runnable)this);
            this.running = true;
            thread.start();
        }
    }

    @Override
    public void run() {
        byte[] byArray = new byte[4];
        try {
            while (this.running) {
                try {
                    // Each message is prefixed by its length as a 4-byte big-endian integer.
                    int received = 0;
                    // A single read may return fewer than 4 bytes, so reading continues until all
                    // four have been collected into the prefix.
                    while (this.running) {
                        int read = this.inStream.read(byArray, received, 4 - received);
                        // A negative read is the end of the stream: the connection is lost.
                        if (read < 0) {
                            throw new SocketException("Connection lost");
                        }
                        received += read;
                        if (received >= 4) {
                            break;
                        }
                    }
                    int length = this.parseBytesToInt(byArray);
                    // A length that is zero, negative or above 300000000 ends the reader for good:
                    // the error is reported, and returning runs the finally block that closes the
                    // stream.
                    if (length > 300000000 || length <= 0) {
                        this.exceptionListener.onError(new ProtocolException("Problem with server connection"));
                        return;
                    }
                    byte[] body = new byte[length];
                    int offset = 0;
                    // The body is read in chunks in the same way as the prefix until exactly
                    // length bytes have arrived, so the next frame starts at a frame boundary.
                    while (this.running) {
                        int read = this.inStream.read(body, offset, length - offset);
                        if (read < 0) {
                            throw new SocketException("Connection lost");
                        }
                        offset += read;
                        if (offset >= length) {
                            break;
                        }
                    }
                    try {
                        FieldSet fieldSet = new FieldSet(body);
                        Short messageType = (Short)fieldSet.getRequired(PFixField.MESSAGE_TYPE);
                        if (MessageDecoderRegistry.Companion.getInstance().getDecoder(messageType.shortValue()) == null) {
                            ServerApi.Companion.getEventManager().logWarning("ClientMessageDecoder", "Unknown message type: " + messageType);
                            // The whole frame has already been read, so skipping an unknown type
                            // keeps the stream aligned with the next frame.
                            continue;
                        }
                        this.log(fieldSet, messageType.shortValue());
                        AbstractMessageDecoder abstractMessageDecoder = MessageDecoderRegistry.Companion.getInstance().getDecoder(messageType.shortValue());
                        if (abstractMessageDecoder != null) {
                            Message message = abstractMessageDecoder.decode(fieldSet);
                            if (message != null) {
                                // Decoded messages are queued rather than dispatched here, so slow
                                // listeners do not hold up reading from the socket.
                                com.lorrerel.profinanceapi.cluster.MessageListener.INSTANCE.getDecodeMessages().put(new MessageBox(message, this.messageListener));
                            }
                        }
                    }
                    catch (SSLException sSLException) {
                        ServerApi.Companion.getEventManager().logException(getClass().getName(), (Exception)sSLException);
                        this.running = false;
                        this.exceptionListener.onError(sSLException);
                    }
                    catch (EOFException eOFException) {
                        // The first ten EOFExceptions are only logged and counted; the eleventh
                        // stops the reader and is reported as a SocketException.
                        if (this.eofExceptionCount < 10) {
                            ++this.eofExceptionCount;
                        } else {
                            this.running = false;
                            this.exceptionListener.onError(new SocketException(eOFException.getMessage()));
                        }
                        ServerApi.Companion.getEventManager().logDebug("EOFException", "EOF " + this.mId);
                    }
                    catch (IOException iOException) {
                        ServerApi.Companion.getEventManager().logException(getClass().getName(), (Exception)iOException);
                        this.running = false;
                        this.exceptionListener.onError(iOException);
                    }
                    catch (Exception exception) {
                        this.running = false;
                        this.exceptionListener.onError((Throwable)exception);
                    }
                }
                catch (IOException iOException) {
                    this.running = false;
                    this.exceptionListener.onError(iOException);
                }
            }
        }
        finally {
            try {
                this.inStream.close();
            }
            catch (IOException iOException) {
                ServerApi.Companion.getEventManager().logException(getClass().getName(), (Exception)iOException);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
