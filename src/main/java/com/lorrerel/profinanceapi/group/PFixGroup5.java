/*
 * Declares protocol group 5 as a bare field set; createGroup returns a new PFixGroup5 tagged 5.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 5 of the protocol. */
public class PFixGroup5 extends PFixFieldSet {
    public PFixGroup5() {
        setTag(5);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup5();
    }
}
