package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class SubscribeInstrumentMessageResponce extends PFixAbstractMessage {

    public Object getRequestID() {
        return getFieldValue(PFixField.FIELD_REQUEST_ID);
    }

    public Object getStatus() {
        return getFieldValue(PFixField.FIELD_STATUS);
    }

    public Object getStatusCode() {
        return getFieldValue(PFixField.FIELD_STATUS_CODE);
    }

    public Object getStatusText() {
        return getFieldValue(PFixField.FIELD_STATUS_TEXT);
    }

    public int getSubscribeLevelKey() {
        return ((Number) getOrDefault(PFixField.FIELD_SUBSCRIBE_LEVEL_KEY, 0)).intValue();
    }
}
