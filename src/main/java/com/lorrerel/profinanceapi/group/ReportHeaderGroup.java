/*
 * A FieldSet with tag 76; createEmpty returns another ReportHeaderGroup, which sets that same tag.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.FieldSet;

public final class ReportHeaderGroup extends FieldSet {

    public ReportHeaderGroup() {
        setTag(76);
    }

    @Override
    public FieldSet createEmpty() {
        return new ReportHeaderGroup();
    }
}
