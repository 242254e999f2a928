package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixAlertMessage extends PFixAbstractMessage {

    public Object getAfterExecute() {
        return getFieldValue(PFixField.FIELD_AFTER_EXECUTE);
    }

    public Object getAlertId() {
        return getFieldValue(PFixField.FIELD_ALERT_ID);
    }

    public Object getCondition() {
        return getFieldValue(PFixField.FIELD_CONDITION);
    }

    public Long getDate() {
        return (Long) getFieldValue(PFixField.FIELD_DATE);
    }

    public Object getEvent() {
        return getFieldValue(PFixField.FIELD_EVENT);
    }

    public Object getFlag() {
        return getFieldValue(PFixField.FIELD_FLAG);
    }

    public Object getImportance() {
        return getFieldValue(PFixField.FIELD_IMPORTANCE);
    }

    public Object getInstrumentId() {
        return getFieldValue(PFixField.FIELD_INSTRUMENT_ID);
    }

    public Object getInstrumentKey() {
        return getFieldValue(PFixField.FIELD_INSTRUMENT_KEY);
    }

    public Object getMessage() {
        return getFieldValue(PFixField.FIELD_MESSAGE);
    }

    public Integer getOrderType() {
        return (Integer) getFieldValue(PFixField.FIELD_ORDER_TYPE);
    }

    public Object getPrice() {
        return getFieldValue(PFixField.FIELD_PRICE);
    }

    public Integer getPriceType() {
        return (Integer) getFieldValue(PFixField.FIELD_PRICE_TYPE);
    }

    public Object getTradableId() {
        return getFieldValue(PFixField.FIELD_TRADABLE_ID);
    }

    public Object getType() {
        return getFieldValue(PFixField.FIELD_TYPE);
    }
}
