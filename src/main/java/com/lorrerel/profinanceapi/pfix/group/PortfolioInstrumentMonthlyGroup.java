/*
 * Reads group 121, one instrument's monthly figures. It gives its nested group-123 entries, plus
 * route and tradable ids narrowed to int with 0 as the default.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 121 of the protocol. */
public class PortfolioInstrumentMonthlyGroup extends PFixFieldSet {
    public PortfolioInstrumentMonthlyGroup() {
        setTag(121);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PortfolioInstrumentMonthlyGroup();
    }

    public java.util.List<PortfolioMonthlyValueGroup> getMonthlyValues() {
        // Selects, by class through groupsOf, the nested PortfolioMonthlyValueGroup entries held
        // in this set.
        return groupsOf(PortfolioMonthlyValueGroup.class);
    }

    public int getRouteId() {
        return getOrDefault(PFixField.FIELD_ROUTE_ID, (Number) 0).intValue();
    }

    public int getTradableId() {
        return ((Number) getOrDefault(PFixField.FIELD_TRADABLE_ID, 0)).intValue();
    }
}
