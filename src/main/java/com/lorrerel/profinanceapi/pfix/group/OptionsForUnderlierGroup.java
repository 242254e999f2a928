/*
 * Reads group 119, which pairs an id with a name. The id is widened to long from any stored
 * number, with 0L as the default, and the name is cast to String.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 119 of the protocol. */
public class OptionsForUnderlierGroup extends PFixFieldSet {
    public OptionsForUnderlierGroup() {
        setTag(119);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new OptionsForUnderlierGroup();
    }

    public long getId() {
        return ((Number) getOrDefault(PFixField.FIELD_ID, 0L)).longValue();
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }
}
