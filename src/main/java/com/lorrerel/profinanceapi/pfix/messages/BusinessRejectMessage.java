package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class BusinessRejectMessage extends PFixAbstractMessage {

    public short getErrorCode() {
        return ((Number) getOrDefault(PFixField.FIELD_ERROR_CODE, (short) 0)).shortValue();
    }

    public String getText() {
        return (String) getFieldValue(PFixField.FIELD_TEXT);
    }
}
