/*
 * Declares protocol group 6 as a field set with no accessors; createGroup returns a new PFixGroup6
 * tagged 6.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 6 of the protocol. */
public class PFixGroup6 extends PFixFieldSet {
    public PFixGroup6() {
        setTag(6);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup6();
    }
}
