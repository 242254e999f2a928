/*
 * Message of code 42 that exposes only its session id, cast from the field to String and possibly
 * null.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 42 of the protocol. */
public class PFixDataMessage extends PFixAbstractMessage {
    public PFixDataMessage() {
        setCode(42);
    }

    public String getSessionId() {
        return (String) getFieldValue(PFixField.FIELD_SESSION_ID);
    }
}
