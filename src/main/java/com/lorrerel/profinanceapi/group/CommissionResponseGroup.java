/*
 * Reads group 100's amount, asset id and commission method from its fields, falling back to zero
 * when a field is absent.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.commission.CommissionMethod;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 100 of the protocol. */
public class CommissionResponseGroup extends PFixFieldSet {
    public CommissionResponseGroup() {
        setTag(100);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new CommissionResponseGroup();
    }

    public double getAmount() {
        // Casting to Number accepts any numeric type that was stored, so an Integer 5 comes back
        // as 5.0.
        return ((Number) getOrDefault(PFixField.FIELD_AMOUNT, 0.0)).doubleValue();
    }

    public int getAssetId() {
        return ((Number) getOrDefault(PFixField.FIELD_ASSET_ID, 0)).intValue();
    }

    public CommissionMethod getMethod() {
        // An absent method field passes code 0 to CommissionMethod.fromCode, and whatever that
        // maps 0 to is the method returned.
        return CommissionMethod.fromCode(((Number) getOrDefault(PFixField.FIELD_METHOD, 0)).intValue());
    }
}
