/*
 * Declares protocol group 4 as a field set with no accessors; createGroup returns a new PFixGroup4
 * tagged 4.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 4 of the protocol. */
public class PFixGroup4 extends PFixFieldSet {
    public PFixGroup4() {
        setTag(4);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup4();
    }
}
