/*
 * Defines group 1 with one getter, which returns the stored order-operation value cast to the
 * Order record type.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 1 of the protocol. */
public class Instrument extends PFixFieldSet {
    public Instrument() {
        setTag(1);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new Instrument();
    }

    public com.lorrerel.profinanceapi.models.records.Order getOrderOperation() {
        // An absent field gives null, and a stored value of any other type makes this cast throw
        // ClassCastException.
        return (com.lorrerel.profinanceapi.models.records.Order) getFieldValue(PFixField.FIELD_ORDER_OPERATION);
    }
}
