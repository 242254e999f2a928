/*
 * Reads one commission value row, group 36: an action, an amount range from and to, and its value,
 * with defaults for absent numbers.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 36 of the protocol. */
public class CommissionValueGroupBean extends PFixFieldSet {
    public CommissionValueGroupBean() {
        setTag(36);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new CommissionValueGroupBean();
    }

    public byte getAction() {
        // byteValue narrows, so a stored 300 returns 44 (300 minus 256), and an absent field
        // returns 0.
        return ((Number) getOrDefault(PFixField.FIELD_ACTION, (byte) 0)).byteValue();
    }

    public int getAmountFrom() {
        return ((Number) getOrDefault(PFixField.FIELD_AMOUNT_FROM, 0)).intValue();
    }

    /** -1 when the range has no upper bound. */
    public int getAmountTo() {
        return ((Number) getOrDefault(PFixField.FIELD_AMOUNT_TO, -1)).intValue();
    }

    /**
     * Returned untyped, so callers must check the stored value's type before casting it.
     */
    public Object getValue() {
        return getFieldValue(PFixField.FIELD_VALUE);
    }
}
