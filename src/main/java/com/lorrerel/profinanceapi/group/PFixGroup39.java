/*
 * Declares protocol group 39 as a field set with no accessors; createGroup returns a new
 * PFixGroup39 tagged 39.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 39 of the protocol. */
public class PFixGroup39 extends PFixFieldSet {
    public PFixGroup39() {
        setTag(39);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup39();
    }
}
