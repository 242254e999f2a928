/*
 * Reads one day-period entry (tag 111). Both offsets are converted from any stored Number with 0
 * as the fallback; the end offset comes back as a double and the start offset as a long.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 111 of the protocol. */
public class DayPeriodGroupBean extends PFixFieldSet {
    public DayPeriodGroupBean() {
        setTag(111);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new DayPeriodGroupBean();
    }

    public double getEndOffset() {
        return ((Number) getOrDefault(PFixField.FIELD_END_OFFSET, 0.0)).doubleValue();
    }

    public long getStartOffset() {
        return ((Number) getOrDefault(PFixField.FIELD_START_OFFSET, 0L)).longValue();
    }
}
