/*
 * Declares protocol group 78 as a field set with no accessors; createGroup returns a new
 * PFixGroup78 tagged 78.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 78 of the protocol. */
public class PFixGroup78 extends PFixFieldSet {
    public PFixGroup78() {
        setTag(78);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup78();
    }
}
