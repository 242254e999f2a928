package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 91 of the protocol. */
public class PFixGroup91 extends PFixFieldSet {
    public PFixGroup91() {
        setTag(91);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup91();
    }
}
