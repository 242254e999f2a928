/*
 * Reads group 120, an allocation with an id, a route, a tradable and a value. The id and value are
 * widened from any stored number with 0 as their default. The route and tradable ids are cast
 * directly to Integer and Long and may be null.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 120 of the protocol. */
public class PortfolioAllocationGroup extends PFixFieldSet {
    public PortfolioAllocationGroup() {
        setTag(120);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PortfolioAllocationGroup();
    }

    public long getId() {
        return ((Number) getOrDefault(PFixField.FIELD_ID, 0)).longValue();
    }

    public Integer getRouteId() {
        return (Integer) getFieldValue(PFixField.FIELD_ROUTE_ID);
    }

    public Long getTradableId() {
        return (Long) getFieldValue(PFixField.FIELD_TRADABLE_ID);
    }

    public double getValue() {
        return getOrDefault(PFixField.FIELD_VALUE, (Number) 0).doubleValue();
    }
}
