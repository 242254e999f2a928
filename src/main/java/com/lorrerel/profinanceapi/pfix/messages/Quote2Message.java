/*
 * A level 2 quote row of type 102. Price, side, volume, type and the symbol and route ids live in
 * the inherited field store and are read with defaults. Own, auction, editable, id, kind,
 * position, route and operation are plain Java fields set on the client. The Side constants and
 * Companion give the byte values the side field uses, and size and volume share one field.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.records.MarketOperation;

/** Message type 102 of the protocol. */
public class Quote2Message extends PFixAbstractMessage {
    /** Side bytes of a level 2 quote as the decoders read them: 1 is a bid (buy), any other value an ask (sell). */
    public static final class Side {
        /**
         * A side byte of 1 marks a bid; BUY and SELL alias BID and ASK, so callers can use either
         * book or trade terms.
         */
        public static final byte BID = 1;
        public static final byte BUY = BID;
        public static final byte ASK = 0;
        public static final byte SELL = ASK;

        private Side() {
        }
    }

    /**
     * Exposes the same side bytes through an instance, since Side's private constructor blocks
     * creating one.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public byte getBidSide() {
            return Side.BID;
        }

        public byte getAskSide() {
            return Side.ASK;
        }
    }

    // Set on the client for the market depth screen: the trader's own order shown as a book row.
    private boolean own;
    /**
     * Like own, these are client-side fields kept outside the field store that setField writes, so
     * they are not part of the decoded fields.
     */
    private boolean auction;
    private boolean noValue;
    private boolean editable;
    private String id;
    private int kind;
    private Long positionId;
    private RouteMessage route;
    private MarketOperation operation;

    public Quote2Message() {
        setCode(102);
    }

    /** Marks the quote as one of the given symbol, one of those its route and instrument name. */
    public void assignSymbolId(int symbolId) {
        setSymbolId(symbolId);
    }

    /** The book side of the quote: 1 for a bid. */
    public int getDirection() {
        // Widens the side byte to int, so a missing side reads as 0, the ask side.
        return getSide();
    }

    public double getPrice() {
        // A missing price reads as 0.0; any stored Number is converted to double.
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
        // A missing side defaults to 0, which equals Side.ASK, so a row without a side is
        // indistinguishable from an ask.
        return ((Number) getOrDefault(PFixField.FIELD_SIDE, (byte) 0)).byteValue();
    }

    public void setSide(byte value) {
        setField(PFixField.FIELD_SIDE, value);
    }

    public double getSize() {
        // Reads FIELD_VOLUME, not FIELD_SIZE, as does setSize: setSize(2.5) followed by
        // getVolume() returns 2.5.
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

    /** The quote's route and tradable instrument, the key of its symbols in the data cache's symbolIdsByKey. */
    public Object getSymbolKey() {
        // Builds a new key on each call from the route (default 0) and the instrument (default
        // 0L); a hash map lookup by it depends on SymbolID's equals and hashCode.
        return new com.lorrerel.profinanceapi.models.keys.SymbolID(((Number) getOrDefault(PFixField.FIELD_ROUTE_ID, 0)).intValue(),
                ((Number) getOrDefault(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, 0L)).longValue());
    }

    public Byte getType() {
        return (Byte) getFieldValue(PFixField.FIELD_TYPE);
    }

    public void setType(Byte value) {
        setField(PFixField.FIELD_TYPE, value);
    }

    public boolean isRemoved() {
        // A missing flag reads as false; a stored value that is not a Boolean throws on the cast.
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

    /** The quote's volume; the decoders store the volume field as the size. */
    public double getVolume() {
        return getSize();
    }

    public Long getDate() {
        Object value = getFieldValue(PFixField.FIELD_DATE);
        // Accepts any Number, such as Integer or Long, and returns null when the field is absent
        // or holds something else.
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public boolean isOwn() {
        return own;
    }

    public void setOwn(boolean value) {
        own = value;
    }

    public boolean isAuction() {
        return auction;
    }

    public void setAuction(boolean value) {
        auction = value;
    }

    public boolean isNoValue() {
        return noValue;
    }

    public void setNoValue(boolean value) {
        noValue = value;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean value) {
        editable = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int value) {
        kind = value;
    }

    public Long getPositionId() {
        return positionId;
    }

    public void setPositionId(Long value) {
        positionId = value;
    }

    public RouteMessage getRoute() {
        return route;
    }

    public void setRoute(RouteMessage value) {
        route = value;
    }

    public MarketOperation getOperation() {
        return operation;
    }

    public void setOperation(MarketOperation value) {
        operation = value;
    }
}
