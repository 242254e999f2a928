/*
 * Fills an outgoing protocol group 104 entry through setters for link id, text and type; nothing
 * in this class reads them back.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 104 of the protocol. */
public class ReportEntry extends PFixFieldSet {
    public ReportEntry() {
        setTag(104);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new ReportEntry();
    }

    public void setLinkId(Object value) {
        setField(PFixField.FIELD_LINK_ID, value);
    }

    public void setText(Object value) {
        setField(PFixField.FIELD_TEXT, value);
    }

    /**
     * The byte is boxed to Byte before setField; the other two setters pass any object on
     * unchanged.
     */
    public void setType(byte value) {
        setField(PFixField.FIELD_TYPE, value);
    }
}
