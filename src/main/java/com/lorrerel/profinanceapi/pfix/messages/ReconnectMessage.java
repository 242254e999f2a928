/*
 * A type 56 message whose one accessor returns the reason text, cast as a String from its field.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 56 of the protocol. */
public class ReconnectMessage extends PFixAbstractMessage {
    public ReconnectMessage() {
        setCode(56);
    }

    public String getReason() {
        return (String) getFieldValue(PFixField.FIELD_REASON);
    }
}
