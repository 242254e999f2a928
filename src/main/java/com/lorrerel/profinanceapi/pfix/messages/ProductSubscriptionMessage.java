package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.DocumentGroup;
import com.lorrerel.profinanceapi.models.enums.EProductRequestType;

/** A subscription request about a product (type 126): the product, the action and the documents accepted with it. */
public class ProductSubscriptionMessage extends PFixAbstractMessage {
    public ProductSubscriptionMessage() {
        setCode(126);
    }

    /** Adds a document the user accepts with the subscription. */
    public void addDocument(DocumentGroup document) {
        addChild(document);
    }

    public void setSubscriptionId(int value) {
        setField(PFixField.FIELD_SUBSCRIPTION_ID, value);
    }

    public void setRequestType(EProductRequestType value) {
        setField(PFixField.FIELD_SUBSCRIPTION_ACTION, value.getKey());
    }
}
