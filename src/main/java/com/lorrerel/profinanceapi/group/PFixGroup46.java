/*
 * Declares protocol group 46 as a field set with no accessors; createGroup returns a new
 * PFixGroup46 tagged 46.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 46 of the protocol. */
public class PFixGroup46 extends PFixFieldSet {
    public PFixGroup46() {
        setTag(46);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixGroup46();
    }
}
