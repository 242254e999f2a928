/*
 * Declares protocol group 15 as a field set with no accessors; createGroup returns a new
 * PFixGroup15 tagged 15.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 15 of the protocol. */
public class PFixGroup15 extends PFixFieldSet {
    public PFixGroup15() {
        setTag(15);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup15();
    }
}
