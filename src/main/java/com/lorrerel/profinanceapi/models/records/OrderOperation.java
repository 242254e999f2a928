package com.lorrerel.profinanceapi.models.records;

import com.lorrerel.profinanceapi.models.keys.SymbolID;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An order the user is about to place or change, such as the stop loss or take profit of a
 * position: an Order under the names the position forms use (expiration date = expireAtDate,
 * trailing price = trailingStopPrice, trigger price = price2).
 */
public class OrderOperation extends Order {

    public OrderOperation(SymbolID symbolID) {
        super(symbolID);
        setValidity(1);
        setExpireAtDate(null);
    }

    /** A copy of the given order (or operation), to be changed and sent. */
    public OrderOperation(Order order) {
        super(order);
        setValidity(order.getValidity());
    }

    public final void setOrderID(long orderID) {
        setID(orderID);
    }

    public final Date getExpirationDate() {
        return getExpireAtDate();
    }

    public final void setExpirationDate(Date expirationDate) {
        setExpireAtDate(expirationDate);
    }

    public final BigDecimal getTrailingPrice() {
        return getTrailingStopPrice();
    }

    public final void setTrailingPrice(BigDecimal trailingPrice) {
        setTrailingStopPrice(trailingPrice);
    }
}
