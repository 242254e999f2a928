/*
 * Reads one localized text entry, group 63: a language plus the name and description in it, each
 * returned as a String or as null when absent.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 63 of the protocol. */
public class I18NGroup extends PFixFieldSet {
    public I18NGroup() {
        setTag(63);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new I18NGroup();
    }

    public String getDescription() {
        return (String) getFieldValue(PFixField.FIELD_DESCRIPTION);
    }

    public String getLanguage() {
        return (String) getFieldValue(PFixField.FIELD_LANGUAGE);
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }
}
