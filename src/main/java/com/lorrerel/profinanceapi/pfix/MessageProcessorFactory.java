package com.lorrerel.profinanceapi.pfix;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.client.ClientMessageCoders;
import com.lorrerel.profinanceapi.pfix.coder.AbstractMessageDecoder;
import com.lorrerel.profinanceapi.pfix.connector.ProtocolVersion;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.AbstractProtocolMessage;
import com.lorrerel.profinanceapi.pfix.messages.IMessageProcessor;
import com.lorrerel.profinanceapi.pfix.messages.Message;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The processors of the nested feed messages of one protocol version. A payload of type 1 or 2
 * has a 2-byte length, one of type 3 a 3-byte length; all are encoded fields.
 */
public final class MessageProcessorFactory {
    public static final int TYPE_SHORT = 1;
    public static final int TYPE_FIELDS = 2;
    public static final int TYPE_LONG = 3;

    private static final Map<ProtocolVersion, MessageProcessorFactory> FACTORIES = new HashMap<>();

    private final IMessageProcessor fieldsProcessor = MessageProcessorFactory::decode;

    private MessageProcessorFactory() {
    }

    public static synchronized MessageProcessorFactory getInstance(ProtocolVersion version) {
        MessageProcessorFactory factory = FACTORIES.get(version);
        if (factory == null) {
            factory = new MessageProcessorFactory();
            FACTORIES.put(version, factory);
        }
        return factory;
    }

    /** The processor of a payload type, or null for an unknown type. */
    public IMessageProcessor getProcessor(int typeId) {
        return typeId >= TYPE_SHORT && typeId <= TYPE_LONG ? fieldsProcessor : null;
    }

    /** Decodes the payload's fields with the decoder of its message type and keeps the fields. */
    private static Message decode(byte[] bytes) {
        try {
            PFixFieldSet fields = new PFixFieldSet(bytes);
            int type = ((Number) fields.getRequired(PFixField.MESSAGE_TYPE)).intValue();
            AbstractMessageDecoder decoder = ClientMessageCoders.Companion.getInstance().getDecoder(type);
            if (decoder == null) {
                throw new IllegalArgumentException("No decoder for nested message type " + type);
            }
            Message message = decoder.decode(fields);
            if (message instanceof AbstractProtocolMessage) {
                ((AbstractProtocolMessage) message).setFields(fields);
            }
            return message;
        } catch (IOException e) {
            throw new IllegalArgumentException("Damaged nested message", e);
        }
    }
}
