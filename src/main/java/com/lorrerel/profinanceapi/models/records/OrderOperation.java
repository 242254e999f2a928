package com.lorrerel.profinanceapi.models.records;

import com.lorrerel.profinanceapi.models.enums.PriceType;
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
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

    // The chart tools' names: stop loss and take profit price types (as PriceType), prices, the
    // stop loss's limit (its offset, or price under PRICE) and side, the remaining amount.
    public final PriceType getSlPriceType() {
        return toPriceType(getSLPriceType());
    }

    public final void setSlPriceType(PriceType type) {
        setSLPriceType(toPriceOffsetType(type));
    }

    public final PriceType getTpPriceType() {
        return toPriceType(getTPPriceType());
    }

    public final void setTpPriceType(PriceType type) {
        setTPPriceType(toPriceOffsetType(type));
    }

    public final void setSlPrice(BigDecimal price) {
        setSLPrice(price);
    }

    public final void setTpPrice(BigDecimal price) {
        setTPPrice(price);
    }

    public final void setSllPrice(BigDecimal price) {
        setSLLimitPrice(price);
    }

    public final BigDecimal getPriceOffset() {
        return getSLLimitPrice();
    }

    public final PriceOffsetType getValueType() {
        return getSLPriceType();
    }

    public final int getSideValue() {
        return getSide();
    }

    public final void setInitialTrailingOffset(BigDecimal offset) {
        setTrailingOffset(offset);
    }

    /** What is left to fill: the amount less the filled amount. */
    public final void setRemainingAmount(BigDecimal remaining) {
        setFilledAmount(getAmount() != null && remaining != null ? getAmount().subtract(remaining) : BigDecimal.ZERO);
    }

    public final boolean hasChangesFrom(OrderOperation order) {
        return orderIsNotEqual(order);
    }

    private static PriceType toPriceType(PriceOffsetType type) {
        return type != null ? PriceType.valueOf(type.name()) : null;
    }

    private static PriceOffsetType toPriceOffsetType(PriceType type) {
        return type == PriceType.PRICE || type == PriceType.OFFSET || type == PriceType.TR_OFFSET ? PriceOffsetType.valueOf(type.name()) : null;
    }

    public final BigDecimal getTrailingPrice() {
        return getTrailingStopPrice();
    }

    public final void setTrailingPrice(BigDecimal trailingPrice) {
        setTrailingStopPrice(trailingPrice);
    }
}
