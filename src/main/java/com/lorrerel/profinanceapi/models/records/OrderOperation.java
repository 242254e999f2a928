package com.lorrerel.profinanceapi.models.records;

import com.lorrerel.profinanceapi.models.keys.SymbolID;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An order the user is about to place or change, such as the stop loss or take profit of a
 * position, before the server has accepted it as an Order.
 */
public class OrderOperation extends MarketOperation {
    private long orderID = -1;
    private long positionID = -1;
    private int validity = 1;
    private Date expirationDate;
    private boolean activated = true;
    private BigDecimal triggerPrice;
    private BigDecimal trailingOffset;
    private BigDecimal trailingPrice;

    public OrderOperation(SymbolID symbolID) {
        super(symbolID);
    }

    public OrderOperation(OrderOperation other) {
        super(other.getSymbolID());
        copyFrom(other);
        this.orderID = other.orderID;
        this.positionID = other.positionID;
        this.validity = other.validity;
        this.expirationDate = other.expirationDate;
        this.activated = other.activated;
        this.triggerPrice = other.triggerPrice;
        this.trailingOffset = other.trailingOffset;
        this.trailingPrice = other.trailingPrice;
    }

    /** The operation that would change the given server order. */
    public OrderOperation(Order order) {
        super(order.getSymbolID());
        copyFrom(order);
        this.orderID = order.getID();
        this.positionID = order.getPositionID();
        this.activated = order.isActivated();
        this.expirationDate = order.getExpireAtDate();
        this.trailingOffset = order.getTrailingOffset();
        this.trailingPrice = order.getTrailingStopPrice();
    }

    public final long getOrderID() {
        return orderID;
    }

    public final void setOrderID(long orderID) {
        this.orderID = orderID;
    }

    public final long getPositionID() {
        return positionID;
    }

    public final void setPositionID(long positionID) {
        this.positionID = positionID;
    }

    public final int getValidity() {
        return validity;
    }

    public final void setValidity(int validity) {
        this.validity = validity;
    }

    public final Date getExpirationDate() {
        return expirationDate;
    }

    public final void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public final boolean isActivated() {
        return activated;
    }

    public final void setActivated(boolean activated) {
        this.activated = activated;
    }

    public final BigDecimal getTriggerPrice() {
        return triggerPrice;
    }

    public final void setTriggerPrice(BigDecimal triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public final BigDecimal getTrailingOffset() {
        return trailingOffset;
    }

    public final void setTrailingOffset(BigDecimal trailingOffset) {
        this.trailingOffset = trailingOffset;
    }

    public final BigDecimal getTrailingPrice() {
        return trailingPrice;
    }

    public final void setTrailingPrice(BigDecimal trailingPrice) {
        this.trailingPrice = trailingPrice;
    }
}
