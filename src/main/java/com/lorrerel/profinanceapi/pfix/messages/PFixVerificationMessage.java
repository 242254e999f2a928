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

    // The user settings the iCap sign-in reads from this answer.
    public String getLogin() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }

    public String getUserName() {
        return (String) getFieldValue(PFixField.FIELD_SHORT_NAME);
    }

    /** The text shown over the password keypad. */
    public String getPasswordHint() {
        return getText();
    }

    /** The keypad's digits in key order: key n types the n-th character. */
    public String getKeyboardDigits() {
        return (String) getFieldValue(PFixField.FIELD_KEY);
    }
}
