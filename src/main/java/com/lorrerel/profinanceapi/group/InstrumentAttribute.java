package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 101 of the protocol. */
public class InstrumentAttribute extends PFixFieldSet {
    public InstrumentAttribute() {
        setTag(101);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new InstrumentAttribute();
    }
}
