package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixSourceListMessage extends PFixAbstractMessage {

    public Object getSubscriptions() {
        return getFieldValue(PFixField.FIELD_SUBSCRIPTIONS);
    }
}
