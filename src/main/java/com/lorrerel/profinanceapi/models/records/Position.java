package com.lorrerel.profinanceapi.models.records;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.CorporateActionType;
import com.lorrerel.profinanceapi.models.enums.InstrumentType;
import com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus;
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.messages.BaseMessage;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

/**
 * An open position as the position box keeps it: a TradePosition under the names the box and the
 * server's position messages use for its fields. Every position the box stores is one of these,
 * so screens may treat it as either type.
 */
public class Position extends TradePosition {
    private double accruedInterest;
    private BigDecimal closePriceDecimal;
    private Object sourceMessage;
    private BigDecimal closeQuantity;

    public Position(SymbolID symbolID) {
        super(symbolID);
    }

    public Position(TradePosition other) {
        super(other);
        if (other instanceof Position) {
            Position position = (Position) other;
            this.accruedInterest = position.accruedInterest;
            this.closePriceDecimal = position.closePriceDecimal;
            this.sourceMessage = position.sourceMessage;
        }
    }

    public final long getPositionId() {
        return getPositionID();
    }

    public final void setPositionId(long positionId) {
        setPositionID(positionId);
    }

    /** Id of the position this one is part of; -1 for a position of its own. */
    public final long getParentPositionId() {
        return getSuperPositionID();
    }

    public final void setParentPositionId(long parentPositionId) {
        setSuperPositionID(parentPositionId);
    }

    /** The live map of sub positions; the box only puts Positions into it. */
    @SuppressWarnings("unchecked")
    public final HashMap<Long, Position> getSubPositions() {
        return (HashMap<Long, Position>) (HashMap<Long, ?>) getSubPositionsDictionary();
    }

    public final long getStopLossOrderId() {
        return getSLOrderID();
    }

    public final void setStopLossOrderId(long orderId) {
        setSLOrderID(orderId);
    }

    public final long getTakeProfitOrderId() {
        return getTPOrderID();
    }

    public final void setTakeProfitOrderId(long orderId) {
        setTPOrderID(orderId);
    }

    public final void setClosePrice(double closePrice) {
        setBoundToClosePrice(closePrice);
    }

    public final long getOpenTime() {
        Date date = getDate();
        return date != null ? date.getTime() : 0L;
    }

    public final void setOpenTime(long openTime) {
        setDate(new Date(openTime));
    }

    public final CorporateActionType getCorporateActionType() {
        return getCorporateActionsType();
    }

    public final void setCorporateActionType(CorporateActionType type) {
        setCorporateActionsType(type);
    }

    public final OptionExerciseStatus getExerciseStatus() {
        return getOptionExerciseStatus();
    }

    public final void setExerciseStatus(OptionExerciseStatus status) {
        setOptionExerciseStatus(status);
    }

    /** The route the position was opened on: its symbol's route name. */
    public final String getRouteName() {
        RouteMessage route = getRoute();
        if (route != null) return route.getName();
        return getSymbolInfo() != null ? getSymbolInfo().getRouteName() : null;
    }

    /** The box binds the server's stop loss order; the position keeps an operation copy of it. */
    public final void setStopLossOrder(Order order) {
        setStopLossOrder(order == null || order instanceof OrderOperation ? (OrderOperation) order : new OrderOperation(order));
    }

    public final void setTakeProfitOrder(Order order) {
        setTakeProfitOrder(order == null || order instanceof OrderOperation ? (OrderOperation) order : new OrderOperation(order));
    }

    /** A sub position (= isSubPosition), under the positions screen's name. */
    public final boolean isSubPositionPosition() {
        return isSubPosition();
    }

    /** The position's symbol, under the name the positions screen opens its chart by. */
    public final SymbolID getInstrumentId() {
        return getSymbolID();
    }

    /** The place a close was asked from (= placeToClose), under the positions screen's name. */
    public final int getErrorCode() {
        return getPlaceToClose();
    }

    public final void setErrorCode(int placeToClose) {
        setPlaceToClose(placeToClose);
    }

    /** A position can be shown and counted once its symbol and account are known. */
    public final boolean isValid() {
        return getSymbolInfo() != null && getAccount() != null;
    }

    /** Binds the stop loss and take profit orders to this position's id. */
    public final void updateSLTPOrders() {
        if (getStopLossOrder() != null) getStopLossOrder().setPositionID(getPositionID());
        if (getTakeProfitOrder() != null) getTakeProfitOrder().setPositionID(getPositionID());
    }

    // The position forms' names of the stop loss and take profit fields.
    public final BigDecimal getStopLossPrice() {
        return getSLPrice();
    }

    public final void setStopLossPrice(BigDecimal price) {
        setSLPrice(price);
    }

    public final PriceOffsetType getStopLossPriceType() {
        return getSLPriceType();
    }

    public final void setStopLossPriceType(PriceOffsetType type) {
        setSLPriceType(type);
    }

    public final void setStopLossLimitPrice(BigDecimal price) {
        setSLLimitPrice(price);
    }

    public final BigDecimal getTakeProfitPrice() {
        return getTPPrice();
    }

    public final void setTakeProfitPrice(BigDecimal price) {
        setTPPrice(price);
    }

    public final void setTakeProfitPriceType(PriceOffsetType type) {
        setTPPriceType(type);
    }

    /** The stop loss and take profit the forms check against the market, and the side they check for. */
    public final BigDecimal getSlValue() {
        return getSLPrice();
    }

    public final BigDecimal getTpValue() {
        return getTPPrice();
    }

    public final boolean isSellSide() {
        return isSell();
    }

    /** The forms changed a stop loss or take profit field: the orders that carry them follow. */
    public final void recalculate() {
        fillSLTPOrdersFromPrices();
    }

    /** The quantity the modify form sends: the position's own. */
    public final QuantityInfo getQuantityInfo() {
        return new QuantityInfo(getQuantity());
    }

    public static final class QuantityInfo {
        private final BigDecimal value;

        QuantityInfo(BigDecimal value) {
            this.value = value;
        }

        public BigDecimal getValue() {
            return value;
        }
    }

    // The scheduler's names: the side, the quantity, the position's margin, fees and the figures it computes.
    private double servCurrPositionValue;

    public final int getDirection() {
        return getSide();
    }

    public final BigDecimal getVolume() {
        return getQuantity();
    }

    public final ProductType getPositionType() {
        return getProductType();
    }

    public final double getFee() {
        return getCommission();
    }

    public final double getInvestedAmount() {
        return getHoldMargin();
    }

    public final BigDecimal getOpenRate() {
        return BigDecimal.valueOf(getOpenPrice());
    }

    public final void setPositionValue(double value) {
        setPositionValueAccCurr(value);
    }

    public final void setServCurrPositionValue(double value) {
        servCurrPositionValue = value;
    }

    public final void setCurrentValue(double value) {
        setExposure(value);
    }

    public final void setCurrentValueServCurr(double value) {
        setExposureValueServCurr(value);
    }

    public final void setStockValue(double value) {
        setStockValueAccCurr(value);
    }

    /** Open: one of the open positions the box keeps, not a pending one. */
    public final boolean isOpen() {
        return ServerApi.INSTANCE.getRepositoryManager().getDataCache().getPositions().containsKey(getPositionID());
    }

    public final boolean isLongStock() {
        return isBuy() && isStock();
    }

    public final boolean isShortStock() {
        return isSell() && isStock();
    }

    private boolean isStock() {
        return getSymbolInfo() != null && getSymbolInfo().getInstrument().getPfixType() == InstrumentType.EQUITIES.getId();
    }

    public final double getAccruedInterest() {
        return accruedInterest;
    }

    public final void setAccruedInterest(double accruedInterest) {
        this.accruedInterest = accruedInterest;
    }

    public final BigDecimal getClosePriceDecimal() {
        return closePriceDecimal;
    }

    public final void setClosePriceDecimal(BigDecimal closePriceDecimal) {
        this.closePriceDecimal = closePriceDecimal;
    }

    /** The quantity the chart's close dialog asked to close, set before the close is sent. */
    public final void setCloseQuantity(BigDecimal closeQuantity) {
        this.closeQuantity = closeQuantity;
    }

    public final Object getSourceMessage() {
        return sourceMessage;
    }

    /** The message the box built the position from: its side, quantity and product type are the position's. */
    public final void setSourceMessage(Object sourceMessage) {
        this.sourceMessage = sourceMessage;
        if (sourceMessage instanceof BaseMessage) {
            BaseMessage message = (BaseMessage) sourceMessage;
            Object side = message.getFieldValue(PFixField.FIELD_ORDER_SIDE);
            if (side instanceof Number) setSide(((Number) side).intValue());
            Object quantity = message.getQuantity();
            if (quantity instanceof Number) setQuantity(new BigDecimal(quantity.toString()));
            if (message.getProductType() != null) setProductType(message.getProductType());
        }
    }
}
