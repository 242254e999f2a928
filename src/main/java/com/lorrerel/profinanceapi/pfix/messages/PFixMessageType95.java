/*
 * Extends OneTimePasswordServiceStatusMessage with route id, tradable id and value readers; each
 * casts to an exact boxed type, so Integer, Long and Double must be stored.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixMessageType95 extends OneTimePasswordServiceStatusMessage {

    public Integer getRouteId() {
        return (Integer) getFieldValue(PFixField.FIELD_ROUTE_ID);
    }

    public Long getTradableId() {
        return (Long) getFieldValue(PFixField.FIELD_TRADABLE_ID);
    }

    public Double getValue() {
        return (Double) getFieldValue(PFixField.FIELD_VALUE);
    }
}
