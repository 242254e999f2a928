/*
 * Reads an alert from the message fields: ids, condition, price, event, importance, notification
 * mask and text. Primitive getters pass a default to getOrDefault and widen any Number. The boxed
 * and Object getters return the stored value as it is.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixAlertMessage extends PFixAbstractMessage {

    public int getAfterExecute() {
        return ((Number) getOrDefault(PFixField.FIELD_AFTER_EXECUTE, 0)).intValue();
    }

    public long getAlertId() {
        return ((Number) getOrDefault(PFixField.FIELD_ALERT_ID, 0L)).longValue();
    }

    public int getCondition() {
        return ((Number) getOrDefault(PFixField.FIELD_CONDITION, 0)).intValue();
    }

    public Long getDate() {
        // The date must be stored as a Long for this cast to succeed.
        return (Long) getFieldValue(PFixField.FIELD_DATE);
    }

    public int getEvent() {
        return ((Number) getOrDefault(PFixField.FIELD_EVENT, 0)).intValue();
    }

    public boolean getFlag() {
        // Unboxes the result directly, so a stored value that is not a Boolean throws
        // ClassCastException.
        return (Boolean) getOrDefault(PFixField.FIELD_FLAG, false);
    }

    public int getImportance() {
        // Defaults to 1 rather than 0 when the field is absent.
        return ((Number) getOrDefault(PFixField.FIELD_IMPORTANCE, 1)).intValue();
    }

    public Object getInstrumentId() {
        // Returned untyped; getTradableId reads a different field and returns it as a long.
        return getFieldValue(PFixField.FIELD_INSTRUMENT_ID);
    }

    public java.util.List<com.lorrerel.profinanceapi.group.Instrument> getInstrumentKey() {
        return groupsOf(com.lorrerel.profinanceapi.group.Instrument.class);
    }

    /** How the alert notifies when it fires: the bit mask of EAlertNotificationType ids. */
    public int getNotificationType() {
        return ((Number) getOrDefault(PFixField.FIELD_NOTIFICATION_TYPE, 0)).intValue();
    }

    public String getMessage() {
        return (String) getFieldValue(PFixField.FIELD_MESSAGE);
    }

    public int getOrderType() {
        return ((Number) getOrDefault(PFixField.FIELD_ORDER_TYPE, 0)).intValue();
    }

    public double getPrice() {
        // A missing price reads as NaN, so test it with Double.isNaN, since NaN == NaN is false.
        return ((Number) getOrDefault(PFixField.FIELD_PRICE, Double.NaN)).doubleValue();
    }

    public int getPriceType() {
        return ((Number) getOrDefault(PFixField.FIELD_PRICE_TYPE, 0)).intValue();
    }

    public long getTradableId() {
        return ((Number) getOrDefault(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, 0L)).longValue();
    }

    public int getRouteId() {
        return ((Number) getOrDefault(PFixField.FIELD_ROUTE_ID, 0)).intValue();
    }

    public int getType() {
        // A missing type defaults to 2.
        return ((Number) getOrDefault(PFixField.FIELD_TYPE, 2)).intValue();
    }
}
