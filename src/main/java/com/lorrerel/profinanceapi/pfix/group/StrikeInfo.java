package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 127 of the protocol. */
public class StrikeInfo extends PFixFieldSet {
    public StrikeInfo() {
        setTag(127);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new StrikeInfo();
    }
}
