/*
 * Carries one route id as protocol group 14, read back as an int that defaults to 0.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 14 of the protocol. */
public class RouteGroup extends PFixFieldSet {

    @Override
    public PFixFieldSet createGroup() {
        return new RouteGroup();
    }

    public RouteGroup() {
        setTag(14);
    }

    /** The group naming one route. */
    public RouteGroup(int routeId) {
        // Runs the no-argument constructor first, so tag 14 is set before the route id.
        this();
        setField(PFixField.FIELD_ROUTE_ID, routeId);
    }

    public int getRouteId() {
        return ((Number) getOrDefault(PFixField.FIELD_ROUTE_ID, 0)).intValue();
    }
}
