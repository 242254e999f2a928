/*
 * Declares protocol group 47 as a field set with no accessors; createGroup returns a new
 * PFixGroup47 tagged 47.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 47 of the protocol. */
public class PFixGroup47 extends PFixFieldSet {
    public PFixGroup47() {
        setTag(47);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup47();
    }
}
