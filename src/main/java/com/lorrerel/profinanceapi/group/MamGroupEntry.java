/*
 * Carries one account's settings in group 102: setters store the account id, management and
 * performance fees and management fee type, and getKey returns the stored key untyped.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 102 of the protocol. */
public class MamGroupEntry extends PFixFieldSet {
    public MamGroupEntry() {
        setTag(102);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new MamGroupEntry();
    }

    public Object getKey() {
        // Returned as Object, so the stored value's type is left for the caller to check before
        // use.
        return getFieldValue(PFixField.FIELD_KEY);
    }

    public void setAccountId(int value) {
        setField(PFixField.FIELD_ACCOUNT_ID, value);
    }

    public void setAccountManagementFee(double value) {
        setField(PFixField.FIELD_MAM_ACCOUNT_MANAGEMENT_FEE, value);
    }

    public void setAccountPerformanceFee(double value) {
        setField(PFixField.FIELD_MAM_ACCOUNT_PERFORMANCE_FEE, value);
    }

    public void setManagementFeeType(byte value) {
        // Takes a byte, so callers holding an int fee type must cast it down before calling.
        setField(PFixField.FIELD_MAM_ACCOUNT_MANAGEMENT_FEE_TYPE, value);
    }
}
