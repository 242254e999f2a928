/*
 * Wraps one commission entry (tag 28) with typed getters over its fields. Description, type and
 * the instrument ids use direct casts, so their stored values must be a String or an Integer. The
 * currency is returned uncast as Object.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.group.CommissionEntryItem;
import java.util.List;

/** Group 28 of the protocol. */
public class CommissionEntryGroupBean extends PFixFieldSet {
    public CommissionEntryGroupBean() {
        setTag(28);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new CommissionEntryGroupBean();
    }

    public Object getCurrency() {
        return getFieldValue(PFixField.FIELD_CURRENCY);
    }

    public String getDescription() {
        return (String) getFieldValue(PFixField.FIELD_DESCRIPTION);
    }

    /**
     * The entry's items are the nested groups that groupsOf gives for CommissionEntryItem,
     * returned as a typed list.
     */
    public List<CommissionEntryItem> getEntries() {
        return groupsOf(CommissionEntryItem.class);
    }

    public Integer getType() {
        return (Integer) getFieldValue(PFixField.FIELD_TYPE);
    }

    public Integer getInstrumentGroupId() {
        return (Integer) getFieldValue(PFixField.FIELD_INSTRUMENT_GROUP_ID);
    }

    public Integer getInstrumentId() {
        return (Integer) getFieldValue(PFixField.FIELD_INSTRUMENT_ID);
    }
}
