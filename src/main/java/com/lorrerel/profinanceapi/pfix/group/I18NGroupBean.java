/*
 * Exposes one tag-114 entry. The id is cast straight to String, so it must be stored as a String
 * or null, while the name is returned uncast as Object.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 114 of the protocol. */
public class I18NGroupBean extends PFixFieldSet {
    public I18NGroupBean() {
        setTag(114);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new I18NGroupBean();
    }

    public String getId() {
        return (String) getFieldValue(PFixField.FIELD_ID);
    }

    public Object getName() {
        return getFieldValue(PFixField.FIELD_NAME);
    }
}
