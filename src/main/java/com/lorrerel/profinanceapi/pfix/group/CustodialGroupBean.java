/*
 * Exposes one tag-110 entry through two Integer getters, for the instrument id and the instrument
 * type id. Each getter casts the raw value directly, so a Long stored there would throw
 * ClassCastException.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 110 of the protocol. */
public class CustodialGroupBean extends PFixFieldSet {
    public CustodialGroupBean() {
        setTag(110);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new CustodialGroupBean();
    }

    public Integer getInstrumentID() {
        return (Integer) getFieldValue(PFixField.FIELD_INSTRUMENT_ID);
    }

    public Integer getInstrumentTypeID() {
        return (Integer) getFieldValue(PFixField.FIELD_INSTRUMENT_TYPE_ID);
    }
}
