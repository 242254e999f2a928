/*
 * Reads group 12 and exposes only its type, narrowed to int from any stored number with 0 as the
 * default.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 12 of the protocol. */
public class ServerUrlGroupBean extends PFixFieldSet {
    public ServerUrlGroupBean() {
        setTag(12);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new ServerUrlGroupBean();
    }

    public int getType() {
        return ((Number) getOrDefault(PFixField.FIELD_TYPE, 0)).intValue();
    }
}
