/*
 * Message of type 436 for yield to maturity. The instrument id, route id and YTM are written
 * through setters, while the term and yield are read back untyped from the field map.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 436 of the protocol. */
public class YTMMessage extends PFixAbstractMessage {
    public YTMMessage() {
        setCode(436);
    }

    /**
     * Falls back to 0 through getOrDefault. Any stored Number is narrowed to int.
     */
    public int getInstrumentId() {
        return ((Number) getOrDefault(PFixField.FIELD_INSTRUMENT_ID, 0)).intValue();
    }

    public void setInstrumentId(int value) {
        setField(PFixField.FIELD_INSTRUMENT_ID, value);
    }

    public Object getTerm() {
        return getFieldValue(PFixField.FIELD_TERM);
    }

    public Object getYield() {
        return getFieldValue(PFixField.FIELD_YIELD);
    }

    public void setRouteId(int value) {
        setField(PFixField.FIELD_ROUTE_ID, value);
    }

    public void setYtm(float value) {
        setField(PFixField.FIELD_YTM, value);
    }
}
