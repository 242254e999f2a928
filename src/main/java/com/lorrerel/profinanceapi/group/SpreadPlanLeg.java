/*
 * Declares protocol group 27 as a field set with no accessors; createGroup returns a new
 * SpreadPlanLeg tagged 27.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 27 of the protocol. */
public class SpreadPlanLeg extends PFixFieldSet {
    public SpreadPlanLeg() {
        setTag(27);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new SpreadPlanLeg();
    }
}
