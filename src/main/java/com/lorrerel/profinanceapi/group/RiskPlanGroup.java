/*
 * Holds one risk plan as protocol group 105: getters read the plan's permissions, limits and ids
 * from the field set, setters write ids and limits back, and a separate list holds the plan's
 * margin coefficient groups. Ids and the route are read through Number with a zero fallback, so
 * any stored numeric type reads back. Flags and amounts are cast to Boolean, Double or Byte and
 * can come back null. Several fields have two getters with different capitalisation that read the
 * same field.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import java.util.ArrayList;
import java.util.List;

/** Group 105 of the protocol. */
public class RiskPlanGroup extends PFixFieldSet {
    public RiskPlanGroup() {
        setTag(105);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new RiskPlanGroup();
    }

    /**
     * Returns Boolean rather than boolean, so a null from getFieldValue passes the cast and a
     * caller that unboxes it gets a NullPointerException; the same holds for every Boolean and
     * Double getter below.
     */
    public Boolean getBuyAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_BUY_ALLOWED);
    }

    /**
     * The value is cast to Double, so the field must be stored as a Double; an Integer stored
     * there throws ClassCastException.
     */
    public Double getCommissionType() {
        return (Double) getFieldValue(PFixField.FIELD_COMMISSION_TYPE);
    }

    /**
     * Reads the stored number as a long with 0L as the default; after setContractID(42L) stores
     * Long 42, this returns 42.
     */
    public long getContractID() {
        return ((Number) getOrDefault(PFixField.FIELD_CONTRACT_ID, 0L)).longValue();
    }

    public void setContractID(long value) {
        setField(PFixField.FIELD_CONTRACT_ID, value);
    }

    /**
     * Reads the same field as getContractID, but passes the default as Number 0 instead of 0L;
     * both give the same long for any stored number.
     */
    public long getContractId() {
        return getOrDefault(PFixField.FIELD_CONTRACT_ID, (Number) 0).longValue();
    }

    public Boolean getDayTradingAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_DAY_TRADING_ALLOWED);
    }

    public Boolean getHedgingAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_HEDGING_ALLOWED);
    }

    /**
     * intValue keeps only the low 32 bits if a Long is stored, so 4294967297L reads back as 1.
     */
    public int getInstrumentGroupId() {
        return getOrDefault(PFixField.FIELD_INSTRUMENT_GROUP_ID, (Number) 0).intValue();
    }

    public int getInstrumentID() {
        return ((Number) getOrDefault(PFixField.FIELD_INSTRUMENT_ID, 0)).intValue();
    }

    /**
     * Stores the int boxed as Integer; getInstrumentID and getInstrumentId both read it back, so
     * storing 7 makes both return 7.
     */
    public void setInstrumentID(int value) {
        setField(PFixField.FIELD_INSTRUMENT_ID, value);
    }

    public int getInstrumentId() {
        return getOrDefault(PFixField.FIELD_INSTRUMENT_ID, (Number) 0).intValue();
    }

    public int getInstrumentTypeID() {
        return ((Number) getOrDefault(PFixField.FIELD_INSTRUMENT_TYPE_ID, 0)).intValue();
    }

    public void setInstrumentTypeID(int value) {
        setField(PFixField.FIELD_INSTRUMENT_TYPE_ID, value);
    }

    public Boolean getLimitOrdersAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_LIMIT_ORDERS_ALLOWED);
    }

    /**
     * A single Double field, separate from the list of coefficient groups held below.
     */
    public Double getMarginCoefficient() {
        return (Double) getFieldValue(PFixField.FIELD_MARGIN_COEFFICIENT);
    }

    /**
     * The list sits beside the field set instead of being stored through setField, so
     * getFieldValue never sees it; each new instance, including one made by createGroup, starts
     * with it empty.
     */
    private final List<MarginCoefficientGroup> marginCoefficients = new ArrayList<>();

    /** The margin coefficients of the group, filled by the decoder. */
    public List<MarginCoefficientGroup> getMarginCoefficients() {
        // Hands out the same mutable list on every call, so whatever a caller adds stays in this
        // group.
        return marginCoefficients;
    }

    public Double getMarginType() {
        return (Double) getFieldValue(PFixField.FIELD_MARGIN_TYPE);
    }

    public Boolean getMarketOrdersAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_MARKET_ORDERS_ALLOWED);
    }

    public Double getMaxOrderAmount() {
        return (Double) getFieldValue(PFixField.FIELD_MAX_ORDER_AMOUNT);
    }

    /**
     * Takes a boxed Double, which matches the Double cast in getMaxOrderAmount; a null passed in
     * is handed to setField as given.
     */
    public void setMaxOrderAmount(Double value) {
        setField(PFixField.FIELD_MAX_ORDER_AMOUNT, value);
    }

    public Double getMaxOrderCount() {
        return (Double) getFieldValue(PFixField.FIELD_MAX_ORDER_COUNT);
    }

    public Double getMaxPendingOrders() {
        return (Double) getFieldValue(PFixField.FIELD_MAX_PENDING_ORDERS);
    }

    public Double getMaxPositionQuantity() {
        return (Double) getFieldValue(PFixField.FIELD_MAX_POSITION_QUANTITY);
    }

    public Boolean getOcoAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_OCO_ALLOWED);
    }

    public Boolean getOvernightAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_OVERNIGHT_ALLOWED);
    }

    public Byte getProductType() {
        return (Byte) getFieldValue(PFixField.FIELD_PRODUCT_TYPE);
    }

    /**
     * Takes a Byte and hands it to setField, matching the Byte cast in getProductType.
     */
    public void setProductType(Byte value) {
        setField(PFixField.FIELD_PRODUCT_TYPE, value);
    }

    public Double getProfitType() {
        return (Double) getFieldValue(PFixField.FIELD_PROFIT_TYPE);
    }

    /**
     * getRouteID and getRouteId read the same field with a default of 0; after setRouteID(3), both
     * return 3.
     */
    public int getRouteID() {
        return ((Number) getOrDefault(PFixField.FIELD_ROUTE_ID, 0)).intValue();
    }

    public void setRouteID(int value) {
        setField(PFixField.FIELD_ROUTE_ID, value);
    }

    public int getRouteId() {
        return getOrDefault(PFixField.FIELD_ROUTE_ID, (Number) 0).intValue();
    }

    public Boolean getSellAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_SELL_ALLOWED);
    }

    public Boolean getShortPositionsAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_SHORT_POSITIONS_ALLOWED);
    }

    public Boolean getStopLimitOrdersAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_STOP_LIMIT_ORDERS_ALLOWED);
    }

    public Boolean getStopOrdersAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_STOP_ORDERS_ALLOWED);
    }

    /**
     * Reads the tradable id as a long, 0L by default; getTradableId reads the same field through a
     * Number default.
     */
    public long getTradableID() {
        return ((Number) getOrDefault(PFixField.FIELD_TRADABLE_ID, 0L)).longValue();
    }

    public void setTradableID(long value) {
        setField(PFixField.FIELD_TRADABLE_ID, value);
    }

    public long getTradableId() {
        return getOrDefault(PFixField.FIELD_TRADABLE_ID, (Number) 0).longValue();
    }

    public Boolean getTradingAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_TRADING_ALLOWED);
    }

    public Boolean getTrailingStopAllowed() {
        return (Boolean) getFieldValue(PFixField.FIELD_TRAILING_STOP_ALLOWED);
    }

    public Double getWarningMarginCoefficient() {
        return (Double) getFieldValue(PFixField.FIELD_WARNING_MARGIN_COEFFICIENT);
    }

    /**
     * This setter and every one after it take any Object and hand it to setField unchanged; no
     * getter in this class reads these fields back.
     */
    public void setAllowShortPositions(Object value) {
        setField(PFixField.FIELD_ALLOW_SHORT_POSITIONS, value);
    }

    public void setAllowedOrderTypes(Object value) {
        setField(PFixField.FIELD_ALLOWED_ORDER_TYPES, value);
    }

    public void setAllowedTifs(Object value) {
        setField(PFixField.FIELD_ALLOWED_TIFS, value);
    }

    public void setCommissionPlanID(Object value) {
        setField(PFixField.FIELD_COMMISSION_PLAN_ID, value);
    }

    public void setLeverage(Object value) {
        setField(PFixField.FIELD_LEVERAGE, value);
    }

    public void setLotStep(Object value) {
        setField(PFixField.FIELD_LOT_STEP, value);
    }

    public void setMaxDailyLoss(Object value) {
        setField(PFixField.FIELD_MAX_DAILY_LOSS, value);
    }

    public void setMaxDailyVolume(Object value) {
        setField(PFixField.FIELD_MAX_DAILY_VOLUME, value);
    }

    public void setMaxOrderCapital(Object value) {
        setField(PFixField.FIELD_MAX_ORDER_CAPITAL, value);
    }

    public void setMaxOrdersCount(Object value) {
        setField(PFixField.FIELD_MAX_ORDERS_COUNT, value);
    }

    public void setMaxPositionAmount(Object value) {
        setField(PFixField.FIELD_MAX_POSITION_AMOUNT, value);
    }

    public void setMaxPositionCapital(Object value) {
        setField(PFixField.FIELD_MAX_POSITION_CAPITAL, value);
    }

    public void setMaxPositionsCount(Object value) {
        setField(PFixField.FIELD_MAX_POSITIONS_COUNT, value);
    }

    public void setMaxPriceLimit(Object value) {
        setField(PFixField.FIELD_MAX_PRICE_LIMIT, value);
    }

    public void setMinOrderAmount(Object value) {
        setField(PFixField.FIELD_MIN_ORDER_AMOUNT, value);
    }

    public void setMinPriceLimit(Object value) {
        setField(PFixField.FIELD_MIN_PRICE_LIMIT, value);
    }

    public void setStopOutLevel(Object value) {
        setField(PFixField.FIELD_STOP_OUT_LEVEL, value);
    }

    public void setSwapPlanID(Object value) {
        setField(PFixField.FIELD_SWAP_PLAN_ID, value);
    }

    public void setTradingMode(Object value) {
        setField(PFixField.FIELD_TRADING_MODE, value);
    }

    public void setTradingStatus(Object value) {
        setField(PFixField.FIELD_TRADING_STATUS, value);
    }
}
