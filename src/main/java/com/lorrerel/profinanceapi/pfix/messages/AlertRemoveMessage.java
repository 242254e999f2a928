/*
 * Message 111 names the alert to remove by its id, widened to long from any stored number with 0L
 * as the default.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 111 of the protocol. */
public class AlertRemoveMessage extends PFixAbstractMessage {
    public AlertRemoveMessage() {
        setCode(111);
    }

    public long getAlertId() {
        return ((Number) getOrDefault(PFixField.FIELD_ALERT_ID, 0L)).longValue();
    }
}
