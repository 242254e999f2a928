/*
 * Declares protocol group 17 as a field set with no accessors; createGroup returns a new
 * PFixGroup17 tagged 17.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 17 of the protocol. */
public class PFixGroup17 extends PFixFieldSet {
    public PFixGroup17() {
        setTag(17);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup17();
    }
}
