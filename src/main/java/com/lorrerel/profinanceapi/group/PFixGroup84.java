/*
 * Declares protocol group 84 as a field set with no accessors; createGroup returns a new
 * PFixGroup84 tagged 84.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 84 of the protocol. */
public class PFixGroup84 extends PFixFieldSet {
    public PFixGroup84() {
        setTag(84);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup84();
    }
}
