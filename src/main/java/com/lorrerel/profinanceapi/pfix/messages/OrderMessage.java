/*
 * Builds an order as protocol message 27 on top of BaseMessage. Most setters take Object and put
 * the value into one field unchanged, so the caller decides the type of each value. The three enum
 * setters instead keep the enum in a private field and also write its ordinal as a number: an int
 * for the status and a byte for the two price types.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.enums.OrderStatus;
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;

/** Message type 27 of the protocol. */
public class OrderMessage extends BaseMessage {
    public OrderMessage() {
        setCode(27);
    }

    public void setCommission(Object value) {
        // Stored exactly as passed; there is no type check or conversion in this setter.
        setField(PFixField.FIELD_COMMISSION, value);
    }

    public void setCommissionStatus(Object value) {
        setField(PFixField.FIELD_COMMISSION_STATUS, value);
    }

    public void setCreationTime(Object value) {
        setField(PFixField.FIELD_CREATION_TIME, value);
    }

    public void setDuration(Object value) {
        setField(PFixField.FIELD_DURATION, value);
    }

    public void setEntryPrice(Object value) {
        setField(PFixField.FIELD_ENTRY_PRICE, value);
    }

    public void setExecutionTime(Object value) {
        setField(PFixField.FIELD_EXECUTION_TIME, value);
    }

    public void setExitPrice(Object value) {
        setField(PFixField.FIELD_EXIT_PRICE, value);
    }

    public void setExpiration(Object value) {
        setField(PFixField.FIELD_EXPIRATION, value);
    }

    public void setFilledQuantity(Object value) {
        setField(PFixField.FIELD_FILLED_QUANTITY, value);
    }

    public void setGroupId(Object value) {
        setField(PFixField.FIELD_GROUP_ID, value);
    }

    public void setLimit(Object value) {
        setField(PFixField.FIELD_LIMIT, value);
    }

    public void setMagic(Object value) {
        setField(PFixField.FIELD_MAGIC, value);
    }

    public void setMaxSlippage(Object value) {
        setField(PFixField.FIELD_MAX_SLIPPAGE, value);
    }

    public void setModificationTime(Object value) {
        setField(PFixField.FIELD_MODIFICATION_TIME, value);
    }

    public void setOrderPrice(Object value) {
        setField(PFixField.FIELD_PRICE, value);
    }

    public void setOrderQuantity(Object value) {
        setField(PFixField.FIELD_QUANTITY, value);
    }

    public void setOrderTimeInForce(Integer value) {
        setField(PFixField.FIELD_ORDER_TIME_IN_FORCE, value);
    }

    public void setOrderType(Object value) {
        setField(PFixField.FIELD_ORDER_TYPE, value);
    }

    public void setPriceOffset(Object value) {
        setField(PFixField.FIELD_PRICE_OFFSET, value);
    }

    public void setSide(Integer value) {
        setField(PFixField.FIELD_SIDE, value);
    }

    public void setSlippage(Integer value) {
        setField(PFixField.FIELD_SLIPPAGE, value);
    }

    public void setStopLoss(Object value) {
        setField(PFixField.FIELD_STOP_LOSS, value);
    }

    public void setTakeProfit(Object value) {
        setField(PFixField.FIELD_TAKE_PROFIT, value);
    }

    public void setTrailingStop(Object value) {
        setField(PFixField.FIELD_TRAILING_STOP, value);
    }

    public void setValue(Object value) {
        setField(PFixField.FIELD_VALUE, value);
    }

    public void setVolume(Object value) {
        setField(PFixField.FIELD_VOLUME, value);
    }

    private OrderStatus orderStatus;

    /** Kept as its code in the status field too, where the order box reads it. */
    public void setOrderStatus(OrderStatus value) {
        // The enum is stored before the ordinal is taken, so a null value leaves this field null
        // and then throws NullPointerException without touching the status field.
        this.orderStatus = value;
        // The code is the constant's position: the third OrderStatus constant is sent as 2, so
        // reordering the enum changes what is sent.
        setField(PFixField.FIELD_ORDER_STATUS, value.ordinal());
    }

    private PriceOffsetType priceType;

    public void setPriceType(PriceOffsetType value) {
        this.priceType = value;
        // Narrowed to a byte, so ordinal 3 goes out as the byte 3; a null value fails here as it
        // does in setOrderStatus.
        setField(PFixField.FIELD_PRICE_TYPE, (byte) value.ordinal());
    }

    private PriceOffsetType secondaryPriceType;

    public void setSecondaryPriceType(PriceOffsetType value) {
        this.secondaryPriceType = value;
        // Same byte encoding as setPriceType, but written into the secondary price type field.
        setField(PFixField.FIELD_SECONDARY_PRICE_TYPE, (byte) value.ordinal());
    }
}
