/*
 * Declares protocol group 58 as a bare field set; createGroup returns a new PFixGroup58 tagged 58.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 58 of the protocol. */
public class PFixGroup58 extends PFixFieldSet {
    public PFixGroup58() {
        setTag(58);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup58();
    }
}
