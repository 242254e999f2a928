/*
 * Declares protocol group 24 as a field set with no accessors; createGroup returns a new
 * PFixGroup24 tagged 24.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 24 of the protocol. */
public class PFixGroup24 extends PFixFieldSet {
    public PFixGroup24() {
        setTag(24);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup24();
    }
}
