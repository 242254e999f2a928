/*
 * Reads a key and a value out of protocol group 11; the value is cast to Integer, so a value
 * stored as another type throws ClassCastException.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 11 of the protocol. */
public class PropertyGroup extends PFixFieldSet {
    public PropertyGroup() {
        setTag(11);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PropertyGroup();
    }

    /**
     * Any stored numeric type reads back as an int, with 0 as the default.
     */
    public int getKey() {
        return getOrDefault(PFixField.FIELD_KEY, (Number) 0).intValue();
    }

    public Integer getValue() {
        return (Integer) getFieldValue(PFixField.FIELD_VALUE);
    }
}
