package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 14 of the protocol. */
public class RouteGroup extends PFixFieldSet {
    public RouteGroup() {
        setTag(14);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new RouteGroup();
    }

    public Object getRouteId() {
        return getFieldValue(PFixField.FIELD_ROUTE_ID);
    }
}
