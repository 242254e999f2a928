/*
 * Trading signal of message type 99. Most of its data lives in the shared field map, but the
 * product type, symbol id and stop-loss and take-profit price types are kept in plain Java fields.
 * Getters cast field values to the expected type. The id, system id, status and price getters go
 * through Number, so any stored numeric type is accepted. getPriceType turns a stored ordinal into
 * a PriceOffsetType. Several getters are aliases: getPositionId reads the signal id, getSymbolID
 * returns getSymbolId, and getTradeType reads the status.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.Date;
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;

/** Message type 99 of the protocol. */
public class TradingSignalMessage extends PFixAbstractMessage {
    public TradingSignalMessage() {
        setCode(99);
    }

    public String getAttachmentUrl() {
        return (String) getFieldValue(PFixField.FIELD_ATTACHMENT_URL);
    }

    public Date getDate() {
        return (Date) getFieldValue(PFixField.FIELD_DATE);
    }

    public void setDate(Date value) {
        setField(PFixField.FIELD_DATE, value);
    }

    public String getDescription() {
        return (String) getFieldValue(PFixField.FIELD_TRADING_SIGNAL_DESCRIPTION);
    }

    public void setDescription(String value) {
        setField(PFixField.FIELD_TRADING_SIGNAL_DESCRIPTION, value);
    }

    /**
     * Expects an Integer in the field. Other numeric types fail this direct cast, unlike the
     * Number-based getters.
     */
    public Integer getExecutionType() {
        return (Integer) getFieldValue(PFixField.FIELD_EXECUTION_TYPE);
    }

    public Long getExpireTime() {
        return (Long) getFieldValue(PFixField.FIELD_EXPIRE_TIME);
    }

    public Double getLimitPrice() {
        return (Double) getFieldValue(PFixField.FIELD_LIMIT_PRICE);
    }

    /** The signal's id as the ideas screens know it (the decoder's trading signal id). */
    public Long getPositionId() {
        return getSignalID();
    }

    /** How the signal gives its price (PriceOffsetType's ordinal on the wire, as its stop loss and take profit types). */
    public PriceOffsetType getPriceType() {
        Object type = getFieldValue(PFixField.FIELD_PRICE_TYPE);
        // A stored 1 gives PriceOffsetType.values()[1]. A missing or non-numeric value gives null,
        // and an ordinal outside the enum throws ArrayIndexOutOfBoundsException.
        return type instanceof Number ? PriceOffsetType.values()[((Number) type).intValue()] : null;
    }

    public Double getPriceValue() {
        return decimal(PFixField.FIELD_PRICE);
    }

    /**
     * Used by all three price getters. Null stays null, and any Number widens to a double, so an
     * Integer 5 becomes 5.0. A non-numeric value fails the cast.
     */
    private Double decimal(PFixField<Object> field) {
        Object value = getFieldValue(field);
        return value == null ? null : ((Number) value).doubleValue();
    }

    public Integer getPriority() {
        return (Integer) getFieldValue(PFixField.FIELD_PRIORITY);
    }

    /**
     * Held outside the field map, so it stays null until setProductType is called.
     */
    private ProductType productType;

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType value) {
        this.productType = value;
    }

    public String getScreenUrl() {
        return (String) getFieldValue(PFixField.FIELD_SCREEN_URL);
    }

    public Integer getSide() {
        return (Integer) getFieldValue(PFixField.FIELD_SIDE);
    }

    public void setSide(Integer value) {
        setField(PFixField.FIELD_SIDE, value);
    }

    public Long getSignalID() {
        Object id = getFieldValue(PFixField.FIELD_TRADING_SIGNAL_ID);
        return id == null ? null : ((Number) id).longValue();
    }

    public Double getStopLossPrice() {
        return decimal(PFixField.FIELD_SL_PRICE);
    }

    /**
     * Returns what setSlPriceType stored, not a field-map value, and null before that call.
     */
    public Object getStopLossType() {
        return slPriceType;
    }

    /** The same symbol as getSymbolId. */
    public SymbolID getSymbolID() {
        return getSymbolId();
    }

    public Object getSymbolName() {
        return getFieldValue(PFixField.FIELD_SYMBOL_NAME);
    }

    public Integer getSystemId() {
        Object id = getFieldValue(PFixField.FIELD_TRADING_SYSTEM_ID);
        return id == null ? null : ((Number) id).intValue();
    }

    public Double getTakeProfitPrice() {
        return decimal(PFixField.FIELD_TP_PRICE);
    }

    public String getTitle() {
        return (String) getFieldValue(PFixField.FIELD_TRADING_SIGNAL_TITLE);
    }

    public void setTitle(String value) {
        setField(PFixField.FIELD_TRADING_SIGNAL_TITLE, value);
    }

    /** The signal's status as the decoder reads it (0 active). */
    public Integer getTradeType() {
        Object status = getFieldValue(PFixField.FIELD_TRADING_SIGNAL_STATUS);
        return status == null ? null : ((Number) status).intValue();
    }

    public boolean isBuy() {
        // Falls back to false through getOrDefault. A stored value that is not a Boolean fails the
        // cast.
        return (Boolean) getOrDefault(PFixField.FIELD_BUY, false);
    }

    public void setAttachment(Object value) {
        setField(PFixField.FIELD_TRADING_SIGNAL_ATTACHMENT, value);
    }

    public void setCreationDate(Object value) {
        setField(PFixField.FIELD_TRADING_SIGNAL_CREATION_DATE, value);
    }

    public void setExpirationDate(Object value) {
        setField(PFixField.FIELD_TRADING_SIGNAL_EXPIRATION_DATE, value);
    }

    public void setNotSeen(boolean value) {
        setField(PFixField.FIELD_TRADING_SIGNAL_NOT_SEEN, value);
    }

    public void setOrderType(Integer value) {
        setField(PFixField.FIELD_ORDER_TYPE, value);
    }

    /**
     * Writes FIELD_PRICE, which getPriceValue reads back as a Double through decimal.
     */
    public void setPrice(Object value) {
        setField(PFixField.FIELD_PRICE, value);
    }

    public void setQuantity(Object value) {
        setField(PFixField.FIELD_QUANTITY, value);
    }

    /**
     * Writes FIELD_SL_PRICE, which getStopLossPrice reads back.
     */
    public void setSlPrice(Object value) {
        setField(PFixField.FIELD_SL_PRICE, value);
    }

    private PriceOffsetType slPriceType;

    public void setSlPriceType(PriceOffsetType value) {
        this.slPriceType = value;
    }

    /**
     * Writes the key that getTradeType reads, so a status set here comes back through getTradeType
     * as an int.
     */
    public void setStatus(Object value) {
        setField(PFixField.FIELD_TRADING_SIGNAL_STATUS, value);
    }

    public void setStopPrice(Object value) {
        setField(PFixField.FIELD_STOP_PRICE, value);
    }

    /**
     * Writes FIELD_TP_PRICE, which getTakeProfitPrice reads back.
     */
    public void setTpPrice(Object value) {
        setField(PFixField.FIELD_TP_PRICE, value);
    }

    private PriceOffsetType tpPriceType;

    public void setTpPriceType(PriceOffsetType value) {
        this.tpPriceType = value;
    }

    /**
     * Writes the key read by both getSignalID and getPositionId.
     */
    public void setTradingSignalId(Object value) {
        setField(PFixField.FIELD_TRADING_SIGNAL_ID, value);
    }

    /**
     * Writes the key that getSystemId narrows to an int.
     */
    public void setTradingSystemId(Object value) {
        setField(PFixField.FIELD_TRADING_SYSTEM_ID, value);
    }

    public void setTrailingOffset(Object value) {
        setField(PFixField.FIELD_TRAILING_OFFSET, value);
    }

    public void setValidity(Integer value) {
        setField(PFixField.FIELD_VALIDITY, value);
    }

    /**
     * Returned by both getSymbolId and getSymbolID. It is set only through setSymbolId and is not
     * in the field map.
     */
    private SymbolID symbolId;

    public SymbolID getSymbolId() {
        return symbolId;
    }

    public void setSymbolId(SymbolID value) {
        this.symbolId = value;
    }

    /**
     * Direct cast: the FIELD_ID value must be stored as a Long.
     */
    public Long getId() {
        return (Long) getFieldValue(PFixField.FIELD_ID);
    }
}
