/*
 * Declares protocol group 22 as a bare field set; createGroup returns a new PFixGroup22 tagged 22.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 22 of the protocol. */
public class PFixGroup22 extends PFixFieldSet {
    public PFixGroup22() {
        setTag(22);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup22();
    }
}
