/*
 * Declares protocol group 85 as a field set with no accessors; createGroup returns a new
 * PortfolioPercentAbsoluteDayTypeEntryGroup, whose constructor sets tag 85.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 85 of the protocol. */
public class PortfolioPercentAbsoluteDayTypeEntryGroup extends PFixFieldSet {
    public PortfolioPercentAbsoluteDayTypeEntryGroup() {
        setTag(85);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PortfolioPercentAbsoluteDayTypeEntryGroup();
    }
}
