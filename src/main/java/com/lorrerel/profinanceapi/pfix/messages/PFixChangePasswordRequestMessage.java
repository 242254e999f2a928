package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 64 of the protocol. */
public class PFixChangePasswordRequestMessage extends PFixAbstractMessage {
    public PFixChangePasswordRequestMessage() {
        setCode(64);
    }

    public Object getStatus() {
        return getFieldValue(PFixField.FIELD_STATUS);
    }

    public Integer getErrorCode() {
        return (Integer) getFieldValue(PFixField.FIELD_ERROR_CODE);
    }

    public boolean isSuccess() {
        return (Boolean) getOrDefault(PFixField.FIELD_SUCCESS, false);
    }
}
