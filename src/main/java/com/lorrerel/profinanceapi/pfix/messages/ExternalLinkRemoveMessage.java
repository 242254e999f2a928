/*
 * Wraps protocol message code 473 and reads its id as a long, with 0 passed as the default to
 * getOrDefault.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 473 of the protocol. */
public class ExternalLinkRemoveMessage extends PFixAbstractMessage {
    public ExternalLinkRemoveMessage() {
        setCode(473);
    }

    public long getId() {
        return ((Number) getOrDefault(PFixField.FIELD_ID, 0L)).longValue();
    }
}
