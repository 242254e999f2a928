package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 23 of the protocol: one bar of a quote history answer (PFixHistoryResponse.getEntries). */
public class PFixGroup23 extends PFixHistoryEntry {
    public PFixGroup23() {
        setTag(23);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup23();
    }
}
