/*
 * Carries, under code 129, a product id, request time, comment, last flag and two enums looked up
 * from numeric keys; PFixMessageType92 extends it unchanged.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.enums.EProductRequestStatus;
import com.lorrerel.profinanceapi.models.enums.ProductRequestStatus;

/** Message type 129 of the protocol. */
public class PFixProductSubscriptionManagementResponse extends PFixAbstractMessage {
    public PFixProductSubscriptionManagementResponse() {
        setCode(129);
    }

    public String getComment() {
        return (String) getFieldValue(PFixField.FIELD_COMMENT);
    }

    public int getProductId() {
        return ((Number) getOrDefault(PFixField.FIELD_PRODUCT_ID, 0)).intValue();
    }

    /**
     * An absent status field passes -1 to getByKey; what that lookup returns for an unknown key is
     * up to ProductRequestStatus.
     */
    public ProductRequestStatus getRequestStatus() {
        return ProductRequestStatus.Companion.getByKey(((Number) getOrDefault(PFixField.FIELD_REQUEST_STATUS, -1)).intValue());
    }

    public long getRequestTime() {
        return ((Number) getOrDefault(PFixField.FIELD_REQUEST_TIME, 0L)).longValue();
    }

    /**
     * Uses the same -1 fallback, looked up through EProductRequestStatus.fromKey.
     */
    public EProductRequestStatus getSubscriptionAction() {
        return EProductRequestStatus.Companion.fromKey(((Number) getOrDefault(PFixField.FIELD_SUBSCRIPTION_ACTION, -1)).intValue());
    }

    public boolean isLast() {
        return (Boolean) getOrDefault(PFixField.FIELD_LAST, false);
    }
}
