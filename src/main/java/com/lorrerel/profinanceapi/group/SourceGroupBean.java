/*
 * Reads a source's id and name out of protocol group 106, each cast straight from the stored
 * object.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 106 of the protocol. */
public class SourceGroupBean extends PFixFieldSet {
    public SourceGroupBean() {
        setTag(106);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new SourceGroupBean();
    }

    /**
     * The id is cast to Short, so an id stored as an Integer throws ClassCastException.
     */
    public Short getId() {
        return (Short) getFieldValue(PFixField.FIELD_ID);
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }
}
