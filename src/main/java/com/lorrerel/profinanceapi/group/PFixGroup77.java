/*
 * Declares protocol group 77 as a field set with no accessors; createGroup returns a new
 * PFixGroup77 tagged 77.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 77 of the protocol. */
public class PFixGroup77 extends PFixFieldSet {
    public PFixGroup77() {
        setTag(77);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup77();
    }
}
