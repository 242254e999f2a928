package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** The server's refusal of a request (type 43): ERROR_CODE and TEXT, with the request's id. */
public class BusinessRejectMessage extends PFixAbstractMessage {
    public BusinessRejectMessage() {
        setCode(43);
    }

    public short getErrorCode() {
        return ((Number) getOrDefault(PFixField.FIELD_ERROR_CODE, (short) 0)).shortValue();
    }

    public String getText() {
        return (String) getFieldValue(PFixField.FIELD_TEXT);
    }

    /** The text (TEXT) under the name a reject the app raises itself is written by. */
    public String getMessage() {
        return getText();
    }

    public void setMessage(String message) {
        setField(PFixField.FIELD_TEXT, message);
    }
}
