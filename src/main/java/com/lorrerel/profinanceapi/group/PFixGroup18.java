/*
 * Declares protocol group 18 as a field set with no accessors; createGroup returns a new
 * PFixGroup18 tagged 18.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 18 of the protocol. */
public class PFixGroup18 extends PFixFieldSet {
    public PFixGroup18() {
        setTag(18);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup18();
    }
}
