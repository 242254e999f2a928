/*
 * Declares protocol group 9 as a bare field set; createGroup returns a new PFixGroup9 tagged 9.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 9 of the protocol. */
public class PFixGroup9 extends PFixFieldSet {
    public PFixGroup9() {
        setTag(9);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup9();
    }
}
