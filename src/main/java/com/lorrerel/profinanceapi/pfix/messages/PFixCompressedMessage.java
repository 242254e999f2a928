package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.client.ClientMessageCoders;
import com.lorrerel.profinanceapi.pfix.coder.AbstractMessageDecoder;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Message type 432: several messages packed together. The data field holds the deflated run of
 * the inner messages, each as its length (an int) followed by its fields.
 */
public class PFixCompressedMessage extends PFixAbstractMessage {
    public PFixCompressedMessage() {
        setCode(432);
    }

    /** Packs the messages into this one. */
    public void setMessages(List<? extends PFixAbstractMessage> messages) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(new DeflaterOutputStream(bytes));
        for (PFixAbstractMessage message : messages) {
            byte[] body = message.toBytes();
            out.writeInt(body.length);
            out.write(body);
        }
        out.close();
        setField(PFixField.FIELD_COMPRESSED_DATA, bytes.toByteArray());
    }

    /**
     * Unpacks and decodes the inner messages; one of a type without a decoder is left out. A
     * damaged packet gives an IllegalStateException.
     */
    public List<Message> getMessages() {
        List<Message> messages = new ArrayList<>();
        byte[] data = (byte[]) getFieldValue(PFixField.FIELD_COMPRESSED_DATA);
        if (data == null) {
            return messages;
        }
        try (DataInputStream in = new DataInputStream(new InflaterInputStream(new ByteArrayInputStream(data)))) {
            int length;
            while ((length = readLength(in)) >= 0) {
                byte[] body = new byte[length];
                in.readFully(body);
                PFixFieldSet fields = new PFixFieldSet(body);
                int type = ((Number) fields.getRequired(PFixField.MESSAGE_TYPE)).intValue();
                AbstractMessageDecoder decoder = type >= 0 && type < 1024
                        ? ClientMessageCoders.Companion.getInstance().getDecoder(type) : null;
                Message message = decoder != null ? decoder.decode(fields) : null;
                if (message != null) {
                    messages.add(message);
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Damaged compressed message", e);
        }
        return messages;
    }

    /** The next length, or -1 at the end of the data. */
    private static int readLength(DataInputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            return -1;
        }
        int length = (b << 24) | (in.readUnsignedByte() << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
        if (length < 0) {
            throw new IOException("Invalid length: " + length);
        }
        return length;
    }
}
