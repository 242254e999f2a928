/*
 * Declares protocol group 25 as a field set with no accessors; createGroup returns a new
 * PFixGroup25 tagged 25.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 25 of the protocol. */
public class PFixGroup25 extends PFixFieldSet {
    public PFixGroup25() {
        setTag(25);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup25();
    }
}
