/*
 * Declares protocol group 87 as a field set with no accessors; createGroup returns a new
 * PFixGroup87 tagged 87.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 87 of the protocol. */
public class PFixGroup87 extends PFixFieldSet {
    public PFixGroup87() {
        setTag(87);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup87();
    }
}
