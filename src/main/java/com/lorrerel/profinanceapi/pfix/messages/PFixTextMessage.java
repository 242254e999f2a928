/*
 * Message that exposes text, HTML, title, params, answers, id and type fields, and can copy itself
 * into a new instance for a chat to keep.
 */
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

    public long getMessageId() {
        return ((Number) getOrDefault(PFixField.FIELD_MESSAGE_ID, 0L)).longValue();
    }

    /**
     * An absent field returns a new empty array, so callers can loop over the result without a
     * null check.
     */
    public String[] getParams() {
        return (String[]) getOrDefault(PFixField.FIELD_PARAMS, new String[0]);
    }

    public String getText() {
        return (String) getFieldValue(PFixField.FIELD_TEXT);
    }

    /**
     * Any stored Number is narrowed with intValue, and 0 is the default.
     */
    public int getType() {
        return ((Number) getOrDefault(PFixField.FIELD_TYPE, 0)).intValue();
    }

    /**
     * Unlike getParams, this getter passes no default.
     */
    public String[] getAnswers() {
        return (String[]) getFieldValue(PFixField.FIELD_ANSWERS);
    }

    public String getTitle() {
        return (String) getFieldValue(PFixField.FIELD_TITLE);
    }
}
