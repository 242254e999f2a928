/*
 * Declares protocol group 95 as a bare field set; createGroup returns a new PFixGroup95 tagged 95.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 95 of the protocol. */
public class PFixGroup95 extends PFixFieldSet {
    public PFixGroup95() {
        setTag(95);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup95();
    }
}
