/*
 * Declares protocol group 96 as a bare field set; createGroup returns a new PFixGroup96 tagged 96.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 96 of the protocol. */
public class PFixGroup96 extends PFixFieldSet {
    public PFixGroup96() {
        setTag(96);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup96();
    }
}
