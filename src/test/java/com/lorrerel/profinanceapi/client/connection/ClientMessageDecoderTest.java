/*
 * ClientMessageDecoder reads length-prefixed frames from an InputStream on its own thread. Each
 * decoded message goes, wrapped in a MessageBox with its listener, onto the decode queue of the
 * cluster MessageListener singleton. A zero-length frame or an ended stream goes to the error
 * callback instead. frame() builds input in the form the decoder reads.
 */
package com.lorrerel.profinanceapi.client.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorrerel.profinanceapi.errors.ProtocolException;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.coder.PFixAbstractMessageEncoder;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;
import com.lorrerel.profinanceapi.pfix.messages.AlertMessage;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Frames read from the connection's stream reach the message queue decoded; a bad frame ends the reader. */
public class ClientMessageDecoderTest {

    /**
     * Encodes the body with no field limit, then writes its byte count with writeInt as four
     * big-endian bytes. A 30-byte body thus becomes a 34-byte frame.
     */
    private static byte[] frame(PFixAbstractMessage message) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        new PFixAbstractMessageEncoder().encode(message, Integer.MAX_VALUE, new DataOutputStream(body));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.writeInt(body.size());
        body.writeTo(data);
        return out.toByteArray();
    }

    @Test
    public void framedAlertIsQueuedForItsListenerAsTheListenersClass() throws Exception {
        // type 102 is a level-2 quote inside the nested feed, but an alert when it comes on its own
        AlertMessage sent = new AlertMessage();
        sent.setField(PFixField.FIELD_ALERT_ID, 42L);
        sent.setField(PFixField.FIELD_PRICE, 101.5);
        MessageListener listener = message -> { };
        // Process-wide queue; it is cleared first so a box left by another test is not taken for
        // this one.
        ArrayBlockingQueue<MessageBox> queue = com.lorrerel.profinanceapi.cluster.MessageListener.INSTANCE.getDecodeMessages();
        queue.clear();
        // The stream holds exactly one frame, so the decoder meets the end of the stream right
        // after it.
        ClientMessageDecoder decoder = new ClientMessageDecoder(new ByteArrayInputStream(frame(sent)), listener, e -> { }, "test", "localhost", 0);
        decoder.start();

        // Waits up to five seconds. A null box makes the asserts below fail on a null pointer
        // rather than report a clear message.
        MessageBox box = queue.poll(5, TimeUnit.SECONDS);
        decoder.close();

        // The box must carry the same listener instance that was given to the decoder, not a copy.
        assertSame(listener, box.getListener());
        Message received = box.getMessage();
        assertEquals(102, received.getCode());
        assertEquals(101.5, ((AlertMessage) received).getFieldValue(PFixField.FIELD_PRICE));
    }

    @Test
    public void frameOfLengthZeroIsAProtocolError() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        // Four zero bytes are read as a length prefix of 0.
        ClientMessageDecoder decoder = new ClientMessageDecoder(new ByteArrayInputStream(new byte[]{0, 0, 0, 0}), m -> { }, error::set, "test", "localhost", 0);

        decoder.start();
        // Waits at most five seconds (50 × 100 ms) and stops early once the error callback has set
        // a value.
        for (int i = 0; i < 50 && error.get() == null; i++) {
            Thread.sleep(100);
        }

        assertTrue(error.get() instanceof ProtocolException);
    }

    @Test
    public void anEndedStreamIsReportedAsALostConnection() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        // An empty stream ends before the first length prefix can be read.
        ClientMessageDecoder decoder = new ClientMessageDecoder(new ByteArrayInputStream(new byte[0]), m -> { }, error::set, "test", "localhost", 0);

        decoder.start();
        for (int i = 0; i < 50 && error.get() == null; i++) {
            Thread.sleep(100);
        }

        // The end of the stream is reported as a SocketException, not as a ProtocolException.
        assertTrue(error.get() instanceof SocketException);
    }
}
