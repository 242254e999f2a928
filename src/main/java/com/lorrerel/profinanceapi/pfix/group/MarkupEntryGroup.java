package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.MarkupEntry;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 118 of the protocol: a cross-rate plan's markup entry. */
public class MarkupEntryGroup extends MarkupEntry {
    public MarkupEntryGroup() {
        setTag(118);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new MarkupEntryGroup();
    }

    /** The instrument type the markup is for; -1 for the plan's default. */
    public int getInstrumentTypeID() {
        return ((Number) getOrDefault(PFixField.FIELD_INSTRUMENT_TYPE_ID, -1)).intValue();
    }
}
