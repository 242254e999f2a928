/*
 * Declares protocol group 88 as a field set with no accessors; createGroup returns a new
 * PFixGroup88 tagged 88.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 88 of the protocol. */
public class PFixGroup88 extends PFixFieldSet {
    public PFixGroup88() {
        setTag(88);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup88();
    }
}
