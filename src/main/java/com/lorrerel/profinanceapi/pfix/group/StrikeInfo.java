/*
 * Declares group 126 with no accessors of its own. It only sets its tag and, through createGroup,
 * yields a fresh empty instance of itself.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 126 of the protocol. */
public class StrikeInfo extends PFixFieldSet {
    public StrikeInfo() {
        setTag(126);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new StrikeInfo();
    }
}
