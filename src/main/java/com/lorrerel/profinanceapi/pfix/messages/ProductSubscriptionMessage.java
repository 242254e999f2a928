package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class ProductSubscriptionMessage extends PFixAbstractMessage {

    public void setSubscriptionId(int value) {
        setField(PFixField.FIELD_SUBSCRIPTION_ID, value);
    }
}
