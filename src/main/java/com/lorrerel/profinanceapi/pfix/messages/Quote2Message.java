package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 102 of the protocol. */
public class Quote2Message extends PFixAbstractMessage {
    public Quote2Message() {
        setCode(102);
    }

    /** Marks the quote as one of the given symbol, one of those its route and instrument name. */
    public void assignSymbolId(int symbolId) {
        setSymbolId(symbolId);
    }

    /** The book side of the quote: 1 for a bid. */
    public int getDirection() {
        return getSide();
    }

    public double getPrice() {
        return ((Number) getOrDefault(PFixField.FIELD_PRICE, 0.0)).doubleValue();
    }

    public void setPrice(double value) {
        setField(PFixField.FIELD_PRICE, value);
    }

    public String getQuoteId() {
        return (String) getFieldValue(PFixField.FIELD_QUOTE_ID);
    }

    public void setQuoteId(String value) {
        setField(PFixField.FIELD_QUOTE_ID, value);
    }

    public byte getSide() {
        return ((Number) getOrDefault(PFixField.FIELD_SIDE, (byte) 0)).byteValue();
    }

    public void setSide(byte value) {
        setField(PFixField.FIELD_SIDE, value);
    }

    public double getSize() {
        return ((Number) getOrDefault(PFixField.FIELD_VOLUME, 0.0)).doubleValue();
    }

    public void setSize(double value) {
        setField(PFixField.FIELD_VOLUME, value);
    }

    public int getSymbolId() {
        return ((Number) getOrDefault(PFixField.FIELD_SYMBOL_ID, 0)).intValue();
    }

    public void setSymbolId(int value) {
        setField(PFixField.FIELD_SYMBOL_ID, value);
    }

    public Object getSymbolKey() {
        return getFieldValue(PFixField.FIELD_SYMBOL_KEY);
    }

    public Byte getType() {
        return (Byte) getFieldValue(PFixField.FIELD_TYPE);
    }

    public void setType(Byte value) {
        setField(PFixField.FIELD_TYPE, value);
    }

    public boolean isRemoved() {
        return (Boolean) getOrDefault(PFixField.FIELD_REMOVED, false);
    }

    public void setRemoved(boolean value) {
        setField(PFixField.FIELD_REMOVED, value);
    }

    public void setIsClosed(boolean value) {
        setField(PFixField.FIELD_IS_CLOSED, value);
    }

    public void setQuoteReason(Object value) {
        setField(PFixField.FIELD_QUOTE_REASON, value);
    }

    public void setRouteId(int value) {
        setField(PFixField.FIELD_ROUTE_ID, value);
    }

    public void setTradableInstrumentId(long value) {
        setField(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, value);
    }
}
