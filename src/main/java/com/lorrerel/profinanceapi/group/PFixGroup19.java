/*
 * Declares protocol group 19 as a field set with no accessors; createGroup returns a new
 * PFixGroup19 tagged 19.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 19 of the protocol. */
public class PFixGroup19 extends PFixFieldSet {
    public PFixGroup19() {
        setTag(19);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup19();
    }
}
