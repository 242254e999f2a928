/*
 * Declares protocol group 16 as a field set with no accessors; createGroup returns a new
 * PammInvestorGroupBean tagged 16.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 16 of the protocol. */
public class PammInvestorGroupBean extends PFixFieldSet {
    public PammInvestorGroupBean() {
        setTag(16);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PammInvestorGroupBean();
    }
}
