/*
 * Reads group 74, which holds a route id, a tradable id and a value. Each getter casts straight to
 * its boxed type, so a null stays null and a value stored as another number type throws
 * ClassCastException.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 74 of the protocol. */
public class PFixMessageType95 extends PFixFieldSet {
    public PFixMessageType95() {
        setTag(74);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixMessageType95();
    }

    public Integer getRouteId() {
        return (Integer) getFieldValue(PFixField.FIELD_ROUTE_ID);
    }

    public Long getTradableId() {
        return (Long) getFieldValue(PFixField.FIELD_TRADABLE_ID);
    }

    public Double getValue() {
        return (Double) getFieldValue(PFixField.FIELD_VALUE);
    }
}
