/*
 * Holds one bar of quote history: open, high, low, close, volume, tick count, time and sub-id
 * fields, each read straight from the field set. Every getter returns a boxed value, so a missing
 * field can come back as null rather than a default.
 */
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

    /**
     * Accepts any Number and narrows it with shortValue, so a wider stored value is truncated to
     * 16 bits.
     */
    public Short getSubId() {
        Number value = (Number) getFieldValue(PFixField.FIELD_SUB_ID);
        return value != null ? value.shortValue() : null;
    }

    public Long getSubIdDate() {
        Number value = (Number) getFieldValue(PFixField.FIELD_SUB_ID_DATE);
        return value != null ? value.longValue() : null;
    }

    /**
     * Unlike getTime, this casts straight to Long, so the field must hold a Long and not another
     * Number type.
     */
    public Long getTicks() {
        return (Long) getFieldValue(PFixField.FIELD_TICKS);
    }

    public Long getTime() {
        Number value = (Number) getFieldValue(PFixField.FIELD_TIME);
        return value != null ? value.longValue() : null;
    }

    public Double getVolume() {
        return (Double) getFieldValue(PFixField.FIELD_VOLUME);
    }
}
