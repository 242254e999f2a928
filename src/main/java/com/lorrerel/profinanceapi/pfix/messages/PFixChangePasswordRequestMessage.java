/*
 * Reads the outcome of a password change from protocol message 64: a status, an error code and a
 * success flag.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.enums.ResponseStatus;

/** Message type 64 of the protocol. */
public class PFixChangePasswordRequestMessage extends PFixAbstractMessage {
    public PFixChangePasswordRequestMessage() {
        setCode(64);
    }

    /** The outcome of the change, by its key. */
    public ResponseStatus getStatus() {
        // Any Number type is accepted; a null field gives a null status instead of calling
        // fromValue.
        Number status = (Number) getFieldValue(PFixField.FIELD_STATUS);
        return status == null ? null : ResponseStatus.Companion.fromValue(status.intValue());
    }

    public Integer getErrorCode() {
        return (Integer) getFieldValue(PFixField.FIELD_ERROR_CODE);
    }

    public boolean isSuccess() {
        // A missing flag reads as false.
        return (Boolean) getOrDefault(PFixField.FIELD_SUCCESS, false);
    }
}
