package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 118 of the protocol. */
public class MarkupEntryGroup extends PFixFieldSet {
    public MarkupEntryGroup() {
        setTag(118);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new MarkupEntryGroup();
    }
}
