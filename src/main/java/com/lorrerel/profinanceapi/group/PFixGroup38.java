/*
 * Declares protocol group 38 as a field set with no accessors; createGroup returns a new
 * PFixGroup38 tagged 38.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 38 of the protocol. */
public class PFixGroup38 extends PFixFieldSet {
    public PFixGroup38() {
        setTag(38);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup38();
    }
}
