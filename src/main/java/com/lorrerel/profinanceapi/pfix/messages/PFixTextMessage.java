package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixTextMessage extends PFixAbstractMessage {

    /** A new message with this one's fields, for the chat to keep. */
    public PFixTextMessage copyForChat() {
        PFixTextMessage copy = new PFixTextMessage();
        copy.fill(this);
        return copy;
    }

    public String getHtml() {
        return (String) getFieldValue(PFixField.FIELD_HTML);
    }

    public Object getMessageId() {
        return getFieldValue(PFixField.FIELD_MESSAGE_ID);
    }

    public Object getParams() {
        return getFieldValue(PFixField.FIELD_PARAMS);
    }

    public String getText() {
        return (String) getFieldValue(PFixField.FIELD_TEXT);
    }

    public Double getType() {
        return (Double) getFieldValue(PFixField.FIELD_TYPE);
    }

    public String[] getAnswers() {
        return (String[]) getFieldValue(PFixField.FIELD_ANSWERS);
    }

    public String getTitle() {
        return (String) getFieldValue(PFixField.FIELD_TITLE);
    }
}
