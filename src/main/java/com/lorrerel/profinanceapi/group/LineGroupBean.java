/*
 * Holds a text line, group 3: setters store its index and line text in the field set, and getName
 * reads back its name field, null when absent.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 3 of the protocol. */
public class LineGroupBean extends PFixFieldSet {
    public LineGroupBean() {
        setTag(3);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new LineGroupBean();
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }

    public void setIndex(int value) {
        setField(PFixField.FIELD_INDEX, value);
    }

    public void setLine(String value) {
        setField(PFixField.FIELD_LINE, value);
    }
}
