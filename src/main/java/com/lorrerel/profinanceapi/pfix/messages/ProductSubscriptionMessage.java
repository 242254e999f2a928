package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.DocumentGroup;
import com.lorrerel.profinanceapi.models.enums.EProductRequestType;

/** A message of the protocol. */
public class ProductSubscriptionMessage extends PFixAbstractMessage {

    /** Adds a document the user accepts with the subscription. */
    public void addDocument(DocumentGroup document) {
        addChild(document);
    }

    public void setSubscriptionId(int value) {
        setField(PFixField.FIELD_SUBSCRIPTION_ID, value);
    }

    private EProductRequestType requestType;

    public void setRequestType(EProductRequestType value) {
        this.requestType = value;
    }
}
