/*
 * Declares protocol group 50 as a field set with no accessors; createGroup returns a new
 * PFixGroup50 tagged 50.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 50 of the protocol. */
public class PFixGroup50 extends PFixFieldSet {
    public PFixGroup50() {
        setTag(50);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup50();
    }
}
