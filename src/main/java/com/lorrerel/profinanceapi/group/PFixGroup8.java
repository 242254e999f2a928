/*
 * Declares protocol group 8 as a bare field set; createGroup returns a new PFixGroup8 tagged 8.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 8 of the protocol. */
public class PFixGroup8 extends PFixFieldSet {
    public PFixGroup8() {
        setTag(8);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup8();
    }
}
