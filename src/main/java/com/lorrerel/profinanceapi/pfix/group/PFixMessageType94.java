/*
 * Reads group 86 despite its message-like name. It holds a percent and a value, both cast straight
 * to Double, plus a time widened to long.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 86 of the protocol. */
public class PFixMessageType94 extends PFixFieldSet {
    public PFixMessageType94() {
        setTag(86);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixMessageType94();
    }

    public Double getPercent() {
        return (Double) getFieldValue(PFixField.FIELD_PERCENT);
    }

    public Double getValue() {
        return (Double) getFieldValue(PFixField.FIELD_VALUE);
    }

    /** The moment of the balance, in epoch milliseconds. */
    public long getTime() {
        // Casting the default to Number lets any stored number type be widened, so an Integer 1000
        // gives 1000L.
        return getOrDefault(PFixField.FIELD_TIME, (Number) 0).longValue();
    }
}
