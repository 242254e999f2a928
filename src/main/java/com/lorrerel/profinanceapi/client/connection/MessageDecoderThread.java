/*
 * Delivers queued messages on one long-running thread. It drains the shared decode queue of
 * MessageBox entries, hands each message to the listener boxed with it, and sleeps 100 ms whenever
 * the queue is empty.
 */
package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixPfsNestedMessage;

import java.util.concurrent.ArrayBlockingQueue;

public final class MessageDecoderThread extends java.lang.Thread {

    @java.lang.Override()
    public void run() {
        // Because of the outer loop, an interrupt is only logged and polling resumes, so the
        // thread never ends.
        while (true) {
            try {
                while (true) {
                    ArrayBlockingQueue<MessageBox> queue = com.lorrerel.profinanceapi.cluster.MessageListener.INSTANCE.getDecodeMessages();
                    while (!queue.isEmpty()) {
                        MessageBox box = queue.take();
                        com.lorrerel.profinanceapi.client.connection.MessageListener listener = box.getListener();
                        Message message = box.getMessage();
                        // Nested messages are delivered unwrapped
                        if (message instanceof PFixPfsNestedMessage) {
                            message = (Message) ((PFixPfsNestedMessage) message).getMessage();
                        }
                        // A runtime exception from one listener is logged and does not stop
                        // delivery of later messages.
                        try {
                            listener.onMessage(message);
                        } catch (RuntimeException e) {
                            ServerApi.INSTANCE.getEventManager().log(getClass().getName(), e);
                        }
                    }
                    Thread.sleep(100L);
                }
            } catch (InterruptedException e) {
                ServerApi.INSTANCE.getEventManager().log(getClass().getName(), e);
            }
        }
    }
}
