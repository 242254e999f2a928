package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 28 of the protocol. */
public class CommissionEntry extends PFixFieldSet {
    public CommissionEntry() {
        setTag(28);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new CommissionEntry();
    }

    public Integer getInstrumentGroupId() {
        return (Integer) getFieldValue(PFixField.FIELD_INSTRUMENT_GROUP_ID);
    }

    public Integer getInstrumentId() {
        return (Integer) getFieldValue(PFixField.FIELD_INSTRUMENT_ID);
    }
}
