package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 101 of the protocol. */
public class InstrumentAttribute extends com.lorrerel.profinanceapi.pfix.group.OptionsForUnderlierGroup {

    @Override
    public PFixFieldSet createGroup() {
        return new InstrumentAttribute();
    }

    public InstrumentAttribute() {
        setTag(101);
    }

    /** Names the attribute by its underlier id when the server sent no name, so a chooser can list it. */
    public void init() {
        if (getName() == null) {
            setField(PFixField.FIELD_NAME, String.valueOf(getId()));
        }
    }
}
