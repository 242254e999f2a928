/*
 * Exposes the key field of protocol message 31 as a raw Object, leaving its type to the caller.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 31 of the protocol. */
public class PFixAccountSummaryMessage extends PFixAbstractMessage {
    public PFixAccountSummaryMessage() {
        setCode(31);
    }

    public Object getKey() {
        return getFieldValue(PFixField.FIELD_KEY);
    }
}
