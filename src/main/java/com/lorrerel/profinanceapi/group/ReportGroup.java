/*
 * A FieldSet with tag 75; createEmpty returns another ReportGroup, likewise tagged 75.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.FieldSet;

public final class ReportGroup extends FieldSet {

    public ReportGroup() {
        setTag(75);
    }

    @Override
    public FieldSet createEmpty() {
        return new ReportGroup();
    }
}
