/*
 * Declares protocol group 13 as a field set with no accessors; createGroup returns a new
 * PFixGroup13 tagged 13.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 13 of the protocol. */
public class PFixGroup13 extends PFixFieldSet {
    public PFixGroup13() {
        setTag(13);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup13();
    }
}
