package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of type 3 that carries an XML document of the given type as text. */
public class XmlMessage extends PFixAbstractMessage {
    public static final Companion Companion = new Companion();

    public XmlMessage() {
        setCode(3);
    }

    public short getType() {
        return ((Number) getOrDefault(PFixField.FIELD_TYPE, (short) 0)).shortValue();
    }

    public void setType(short type) {
        setField(PFixField.FIELD_TYPE, type);
    }

    public String getData() {
        return (String) getFieldValue(PFixField.FIELD_DATA);
    }

    public void setData(String data) {
        setField(PFixField.FIELD_DATA, data);
    }

    public static final class Companion {
        private Companion() {
        }

        /** The message for a document type; every type is read the same way. */
        public XmlMessage create(short type) {
            XmlMessage message = new XmlMessage();
            message.setType(type);
            return message;
        }
    }
}
