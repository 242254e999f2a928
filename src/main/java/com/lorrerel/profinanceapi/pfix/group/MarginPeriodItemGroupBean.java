/*
 * Reads group 117, one keyed numeric item, giving the key as a String and the value as a boxed
 * Double.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 117 of the protocol. */
public class MarginPeriodItemGroupBean extends PFixFieldSet {
    public MarginPeriodItemGroupBean() {
        setTag(117);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new MarginPeriodItemGroupBean();
    }

    public String getKey() {
        return (String) getFieldValue(PFixField.FIELD_KEY);
    }

    public Double getValue() {
        Number value = (Number) getFieldValue(PFixField.FIELD_VALUE);
        // A null stored value stays null instead of getting a default, and a Float 1.5f becomes
        // Double 1.5.
        return value != null ? value.doubleValue() : null;
    }
}
