/*
 * Runs message traffic on shared threads. Receiving starts each decoder itself, while each send is
 * queued as an EncoderThread task on one single-thread executor, so sends are encoded in
 * submission order.
 */
package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.pfix.messages.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Читает сообщения из сокета
 * Писатель сообщений в сокет
 */
public final class MessageTaskExecutor {
    public static final MessageTaskExecutor INSTANCE = new MessageTaskExecutor();

    private static long messageCounter;

    private static final MessageDecoderThread decoderThread = new MessageDecoderThread();

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    static {
        // Loading the class starts the decoder thread, so it runs from the first use of INSTANCE.
        decoderThread.start();
    }

    public final void startReceiving(ClientMessageDecoder pFixClientMessageDecoder) {
        pFixClientMessageDecoder.start();
    }

    public final void sendMessage(PFixClientMessageEncoder pFixClientMessageEncoder, Message message) {
        // Sequence numbers start at 1 and grow by one per send across all connections; for
        // example, the third send gets 3.
        messageCounter += 1L;
        long sequence = messageCounter;
        EncoderThread encoderThread = new EncoderThread(pFixClientMessageEncoder, message, sequence);
        encoderThread.setDaemon(true);
        // Encoding runs one message at a time on the single-thread executor
        executor.execute(encoderThread);
    }

    private MessageTaskExecutor() {
        super();
    }
}
