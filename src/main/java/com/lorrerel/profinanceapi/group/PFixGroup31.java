/*
 * Declares protocol group 31 as a field set with no accessors; createGroup returns a new
 * PFixGroup31 tagged 31.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 31 of the protocol. */
public class PFixGroup31 extends PFixFieldSet {
    public PFixGroup31() {
        setTag(31);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup31();
    }
}
