package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 35 of the protocol. */
public class CommissionEntryItem extends PFixFieldSet {
    public CommissionEntryItem() {
        setTag(35);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new CommissionEntryItem();
    }

    public Integer getCommissionTypeID() {
        return (Integer) getFieldValue(PFixField.FIELD_COMMISSION_TYPE_ID);
    }

    public Object getCommissionTypeName() {
        return getFieldValue(PFixField.FIELD_COMMISSION_TYPE_NAME);
    }
}
