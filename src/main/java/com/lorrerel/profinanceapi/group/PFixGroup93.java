/*
 * Declares protocol group 93 as a field set with no accessors; createGroup returns a new
 * PFixGroup93 tagged 93.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 93 of the protocol. */
public class PFixGroup93 extends PFixFieldSet {
    public PFixGroup93() {
        setTag(93);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup93();
    }
}
