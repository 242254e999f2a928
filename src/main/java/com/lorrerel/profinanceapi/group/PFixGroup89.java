/*
 * Declares protocol group 89 as a field set with no accessors; createGroup returns a new
 * PFixGroup89 tagged 89.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 89 of the protocol. */
public class PFixGroup89 extends PFixFieldSet {
    public PFixGroup89() {
        setTag(89);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup89();
    }
}
