/*
 * Declares protocol group 90 as a field set with no accessors; createGroup returns a new
 * PFixGroup90 tagged 90.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 90 of the protocol. */
public class PFixGroup90 extends PFixFieldSet {
    public PFixGroup90() {
        setTag(90);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup90();
    }
}
