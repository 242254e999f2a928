/*
 * Runs an EncoderThread on the test thread to write a logon request with sequence 7 into a byte
 * array. The bytes are then read back as a single frame: a four-byte length, that many body bytes,
 * and a FieldSet parsed from the body.
 */
package com.lorrerel.profinanceapi.client.connection;

import static org.junit.Assert.assertEquals;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.messaging.MessageFactory;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/** A request of the client's MessageFactory goes out as one frame, under its own code, that the protocol's reader reads back whole. */
public class EncoderThreadTest {

    @Test
    public void logonRequestIsFramedUnderItsCodeWithItsSequence() throws Exception {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        // The error callback throws, so any write failure fails the test instead of being dropped.
        PFixClientMessageEncoder writer = new PFixClientMessageEncoder(new DataOutputStream(wire), e -> { throw new AssertionError(e); }, "test", "localhost", 0);

        // run() rather than start(), so the frame is fully written before the bytes are read.
        new EncoderThread(writer, MessageFactory.Companion.createLogonMessage("demo", "demo123", ""), 7L).run();

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(wire.toByteArray()));
        byte[] body = new byte[in.readInt()];
        in.readFully(body);
        // Nothing may follow the body, so exactly one frame was written.
        assertEquals(0, in.available());
        FieldSet fields = new FieldSet(body);
        assertEquals(MessageFactory.LOGON, ((Number) fields.getFieldValue(PFixField.MESSAGE_TYPE)).intValue());
        assertEquals("demo", fields.getFieldValue(PFixField.FIELD_NAME));
        assertEquals("demo123", fields.getFieldValue(PFixField.FIELD_VALUE));
        // The sequence given to EncoderThread must appear as the frame's sequence field.
        assertEquals(7L, fields.getFieldValue(PFixField.SEQUENCE_FIELD));
    }
}
