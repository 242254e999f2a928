/*
 * Wraps repeating group 115 as a key/value pair over the inherited field set. Both getters return
 * the raw stored objects without any cast, so callers decide how to type them.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 115 of the protocol. */
public class KeyValueGroupBean extends PFixFieldSet {
    public KeyValueGroupBean() {
        setTag(115);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new KeyValueGroupBean();
    }

    public Object getKey() {
        return getFieldValue(PFixField.FIELD_KEY);
    }

    public Object getValue() {
        return getFieldValue(PFixField.FIELD_VALUE);
    }
}
