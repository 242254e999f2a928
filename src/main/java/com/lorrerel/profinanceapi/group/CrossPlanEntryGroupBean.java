/*
 * Defines group 41 as a plain field set with no typed getters, so callers read its fields through
 * the inherited accessors.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 41 of the protocol. */
public class CrossPlanEntryGroupBean extends PFixFieldSet {
    public CrossPlanEntryGroupBean() {
        setTag(41);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new CrossPlanEntryGroupBean();
    }
}
