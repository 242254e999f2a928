/*
 * A type 103 trade quote. Price, size, time, source and trading status are kept in the field
 * store. The symbol is a plain Java field, set by the second constructor or by setSymbolId.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.keys.SymbolID;

/** Message type 103 of the protocol. */
public class Quote3Message extends PFixAbstractMessage {

    public Quote3Message() {
        setCode(103);
    }

    /** A trade quote of the given symbol. */
    public Quote3Message(SymbolID symbolId) {
        // Calls the no-argument constructor first, so the type code is set before the symbol.
        this();
        setSymbolId(symbolId);
    }

    public Long getOpenInterest() {
        return (Long) getFieldValue(PFixField.FIELD_OPEN_INTEREST);
    }

    public Double getPrice() {
        return (Double) getFieldValue(PFixField.FIELD_PRICE);
    }

    public void setPrice(Double value) {
        setField(PFixField.FIELD_PRICE, value);
    }

    /**
     * Reads FIELD_SIZE, while setVolume writes FIELD_VOLUME, so in this class size and volume are
     * two separate fields.
     */
    public Double getSize() {
        return (Double) getFieldValue(PFixField.FIELD_SIZE);
    }

    public void setSize(Double value) {
        setField(PFixField.FIELD_SIZE, value);
    }

    public Short getSourceId() {
        return (Short) getFieldValue(PFixField.FIELD_SOURCE_ID);
    }

    /** The same symbol as getSymbolId. */
    public SymbolID getSymbolID() {
        return getSymbolId();
    }

    /**
     * Kept outside the field store, so it stays null until the symbol constructor or setSymbolId
     * sets it.
     */
    private SymbolID symbolId;

    public SymbolID getSymbolId() {
        return symbolId;
    }

    public void setSymbolId(SymbolID value) {
        this.symbolId = value;
    }

    public Long getTime() {
        return (Long) getFieldValue(PFixField.FIELD_TIME);
    }

    public void setTime(Long value) {
        setField(PFixField.FIELD_TIME, value);
    }

    public Short getTradingStatus() {
        return (Short) getFieldValue(PFixField.FIELD_TRADING_STATUS);
    }

    public void setAmount(Object value) {
        setField(PFixField.FIELD_AMOUNT, value);
    }

    public void setAskPrice(Object value) {
        setField(PFixField.FIELD_ASK_PRICE, value);
    }

    public void setNote(Object value) {
        setField(PFixField.FIELD_NOTE, value);
    }

    public void setType(Integer value) {
        setField(PFixField.FIELD_TYPE, value);
    }

    public void setVolume(Object value) {
        setField(PFixField.FIELD_VOLUME, value);
    }
}
