/*
 * Read-only view of a subscription reply. Getters pull the request id, status, status code, status
 * text and subscribe level key from the message's fields, reading numbers through Number so any
 * numeric type that is stored works.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class SubscribeInstrumentMessageResponce extends PFixAbstractMessage {

    public int getRequestID() {
        return getRequestId();
    }

    public short getStatus() {
        return ((Number) getOrDefault(PFixField.FIELD_STATUS, 0)).shortValue();
    }

    public int getStatusCode() {
        return ((Number) getOrDefault(PFixField.FIELD_STATUS_CODE, 0)).intValue();
    }

    /**
     * Returns the stored value cast to String, with no default, unlike the numeric getters.
     */
    public String getStatusText() {
        return (String) getFieldValue(PFixField.FIELD_STATUS_TEXT);
    }

    public int getSubscribeLevelKey() {
        return ((Number) getOrDefault(PFixField.FIELD_SUBSCRIBE_LEVEL_KEY, 0)).intValue();
    }
}
