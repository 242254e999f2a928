package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixHistoryEntry extends PFixAbstractMessage {

    public Double getClose() {
        return (Double) getFieldValue(PFixField.FIELD_CLOSE);
    }

    public Double getHigh() {
        return (Double) getFieldValue(PFixField.FIELD_HIGH);
    }

    public Double getLow() {
        return (Double) getFieldValue(PFixField.FIELD_LOW);
    }

    public Double getOpen() {
        return (Double) getFieldValue(PFixField.FIELD_OPEN);
    }

    public Object getQuoteInfo() {
        return getFieldValue(PFixField.FIELD_QUOTE_INFO);
    }

    public Object getSubId() {
        return getFieldValue(PFixField.FIELD_SUB_ID);
    }

    public Object getSubIdDate() {
        return getFieldValue(PFixField.FIELD_SUB_ID_DATE);
    }

    public Long getTicks() {
        return (Long) getFieldValue(PFixField.FIELD_TICKS);
    }

    public Object getTime() {
        return getFieldValue(PFixField.FIELD_TIME);
    }

    public Double getVolume() {
        return (Double) getFieldValue(PFixField.FIELD_VOLUME);
    }
}
