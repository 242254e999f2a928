/*
 * Declares protocol group 55 as a field set with no accessors; createGroup returns a new
 * PFixGroup55 tagged 55.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 55 of the protocol. */
public class PFixGroup55 extends PFixFieldSet {
    public PFixGroup55() {
        setTag(55);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup55();
    }
}
