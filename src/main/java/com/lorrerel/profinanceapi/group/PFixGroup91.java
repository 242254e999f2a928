package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 91 of the protocol: a commission response of a margin check (MarginGroup.getCommissionResponses). */
public class PFixGroup91 extends CommissionResponseGroup {
    public PFixGroup91() {
        setTag(91);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup91();
    }
}
