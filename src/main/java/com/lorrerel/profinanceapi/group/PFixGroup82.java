/*
 * Declares protocol group 82 as a field set with no accessors; createGroup returns a new
 * PFixGroup82 tagged 82.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 82 of the protocol. */
public class PFixGroup82 extends PFixFieldSet {
    public PFixGroup82() {
        setTag(82);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup82();
    }
}
