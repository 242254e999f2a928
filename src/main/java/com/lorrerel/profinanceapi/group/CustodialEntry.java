/*
 * Defines group 81 as a bare field set with no typed getters; createGroup makes new instances
 * carrying the same tag.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 81 of the protocol. */
public class CustodialEntry extends PFixFieldSet {
    public CustodialEntry() {
        setTag(81);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new CustodialEntry();
    }
}
