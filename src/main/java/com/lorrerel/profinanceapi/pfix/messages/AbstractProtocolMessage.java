package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** A message whose type is kept as a plain property; its code is that type. */
public abstract class AbstractProtocolMessage implements Message {
    private int messageType;
    private PFixFieldSet fields;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /** The fields the message was decoded from, which it is encoded as when nested. */
    public PFixFieldSet getFields() {
        return fields;
    }

    public void setFields(PFixFieldSet fields) {
        this.fields = fields;
    }

    @Override
    public int getCode() {
        return messageType;
    }
}
