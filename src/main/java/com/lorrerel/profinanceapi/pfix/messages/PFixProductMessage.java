/*
 * Message of code 125 describing one product: name, description, info, currency, price, fee,
 * priority, visibility, image bytes, product id and definition groups. Most getters cast the raw
 * field to a boxed type and may return null.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.groups.ProductDefinition;

/** Message type 125 of the protocol. */
public class PFixProductMessage extends PFixAbstractMessage {
    public PFixProductMessage() {
        setCode(125);
    }

    /**
     * Returns the groupsOf list typed as Iterable, so callers can loop over the definitions but
     * see no List methods.
     */
    public Iterable<ProductDefinition> getDefinitions() {
        return groupsOf(ProductDefinition.class);
    }

    public String getCurrency() {
        return (String) getFieldValue(PFixField.FIELD_CURRENCY);
    }

    public String getDescription() {
        return (String) getFieldValue(PFixField.FIELD_DESCRIPTION);
    }

    public Double getFee() {
        return (Double) getFieldValue(PFixField.FIELD_FEE);
    }

    public byte[] getImage() {
        return (byte[]) getFieldValue(PFixField.FIELD_IMAGE);
    }

    public String getInfo() {
        return (String) getFieldValue(PFixField.FIELD_INFO);
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }

    public Double getPrice() {
        return (Double) getFieldValue(PFixField.FIELD_PRICE);
    }

    public Integer getPriority() {
        return (Integer) getFieldValue(PFixField.FIELD_PRIORITY);
    }

    /**
     * Unlike the other readers, this accepts any Number and narrows it to int, keeping null when
     * the field is absent.
     */
    public Integer getProductId() {
        Object id = getFieldValue(PFixField.FIELD_PRODUCT_ID);
        return id == null ? null : ((Number) id).intValue();
    }

    public Boolean getVisible() {
        return (Boolean) getFieldValue(PFixField.FIELD_VISIBLE);
    }
}
