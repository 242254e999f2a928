package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 115 of the protocol. */
public class I18NGroupBean extends PFixFieldSet {
    public I18NGroupBean() {
        setTag(115);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new I18NGroupBean();
    }

    public Object getId() {
        return getFieldValue(PFixField.FIELD_ID);
    }

    public Object getName() {
        return getFieldValue(PFixField.FIELD_NAME);
    }
}
