/*
 * Declares protocol group 94 as a field set with no accessors; createGroup returns a new
 * PFixGroup94 tagged 94.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 94 of the protocol. */
public class PFixGroup94 extends PFixFieldSet {
    public PFixGroup94() {
        setTag(94);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup94();
    }
}
