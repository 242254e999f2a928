package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 85 of the protocol. */
public class PFixNewsMessage extends PFixAbstractMessage {
    public PFixNewsMessage() {
        setCode(85);
    }

    public Object getEntries() {
        return getFieldValue(PFixField.FIELD_ENTRIES);
    }
}
