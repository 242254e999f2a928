/*
 * Base for messages carrying operation fields. Account, prices, quantity, side, type, time in
 * force and order id go into the message's fields through setters. Product type and symbol id are
 * kept by the code here in plain Java fields, outside the field set. The value setters take
 * Object, so the caller chooses the stored type.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;

/** A message of the protocol. */
public abstract class BaseMessage extends PFixAbstractMessage {

    public Object getAccountId() {
        return getFieldValue(PFixField.FIELD_ACCOUNT_ID);
    }

    public void setAccountId(Object value) {
        setField(PFixField.FIELD_ACCOUNT_ID, value);
    }

    public void setLimitPrice(Object value) {
        setField(PFixField.FIELD_LIMIT_PRICE, value);
    }

    public void setOrderId(Object value) {
        // The order id is stored under OPERATION_ORDER_ID, not under a plain order id field.
        setField(PFixField.FIELD_OPERATION_ORDER_ID, value);
    }

    public void setOrderSide(Integer value) {
        setField(PFixField.FIELD_ORDER_SIDE, value);
    }

    public void setPrice(Object value) {
        // The price uses OPERATION_PRICE, while limit and stop prices each have their own fields.
        setField(PFixField.FIELD_OPERATION_PRICE, value);
    }

    private ProductType productType;

    public void setProductType(ProductType value) {
        this.productType = value;
    }

    public ProductType getProductType() {
        return productType;
    }

    public Object getQuantity() {
        return getFieldValue(PFixField.FIELD_OPERATION_QUANTITY);
    }

    public void setQuantity(Object value) {
        // getQuantity reads back this same OPERATION_QUANTITY field and returns the object exactly
        // as it was stored.
        setField(PFixField.FIELD_OPERATION_QUANTITY, value);
    }

    public void setStopPrice(Object value) {
        setField(PFixField.FIELD_STOP_PRICE, value);
    }

    public void setTimeInForce(Integer value) {
        setField(PFixField.FIELD_TIME_IN_FORCE, value);
    }

    public void setType(Integer value) {
        setField(PFixField.FIELD_OPERATION_TYPE, value);
    }

    private SymbolID symbolId;

    public SymbolID getSymbolId() {
        return symbolId;
    }

    public void setSymbolId(SymbolID value) {
        this.symbolId = value;
    }
}
