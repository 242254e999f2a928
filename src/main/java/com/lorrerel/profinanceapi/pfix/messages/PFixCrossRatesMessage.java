package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 87 of the protocol. */
public class PFixCrossRatesMessage extends PFixAbstractMessage {
    public PFixCrossRatesMessage() {
        setCode(87);
    }

    public Object getCrossGroup() {
        return getFieldValue(PFixField.FIELD_CROSS_GROUP);
    }
}
