package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 444 of the protocol. */
public class PFixVerificationMessage extends PFixAbstractMessage implements com.lorrerel.profinanceapi.protocol.fix.PFixMessage {
    public PFixVerificationMessage() {
        setCode(444);
    }

    public String getErrorMessage() {
        return (String) getFieldValue(PFixField.FIELD_ERROR_MESSAGE);
    }

    public Integer getTwoFactorAuthType() {
        return (Integer) getFieldValue(PFixField.FIELD_TWO_FACTOR_AUTH_TYPE);
    }

    public String getText() {
        return (String) getFieldValue(PFixField.FIELD_TEXT);
    }
}
