/*
 * Wraps group 35 as a commission group whose getters read a commission type's id and name from the
 * stored fields, and whose createGroup yields fresh instances of the same tag.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.group.CommissionGroupBean;

/** Group 35 of the protocol: a commission type's values in a commission plan entry. */
public class CommissionEntryItem extends CommissionGroupBean {
    public CommissionEntryItem() {
        setTag(35);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new CommissionEntryItem();
    }

    public Integer getCommissionTypeID() {
        // This is a cast, not a conversion: an absent field yields null, and a value stored as
        // anything but Integer throws ClassCastException.
        return (Integer) getFieldValue(PFixField.FIELD_COMMISSION_TYPE_ID);
    }

    public Object getCommissionTypeName() {
        return getFieldValue(PFixField.FIELD_COMMISSION_TYPE_NAME);
    }
}
