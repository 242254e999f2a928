/*
 * Base for level 1 quotes. It reads bid, ask, last, settlement and related values from the field
 * store and builds a symbol key from the route and instrument ids. Its constructor sets no type
 * code, so a subclass such as QuoteMessage must set it.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class Quote1Message extends PFixAbstractMessage {

    public Double getAsk() {
        // Cast getters return the boxed value as stored; the field must hold that exact type, or
        // the cast throws ClassCastException.
        return (Double) getFieldValue(PFixField.FIELD_ASK);
    }

    public Double getAskSize() {
        return (Double) getFieldValue(PFixField.FIELD_ASK_SIZE);
    }

    public Short getAskSourceId() {
        return (Short) getFieldValue(PFixField.FIELD_ASK_SOURCE_ID);
    }

    public Double getBid() {
        return (Double) getFieldValue(PFixField.FIELD_BID);
    }

    public Double getBidSize() {
        return (Double) getFieldValue(PFixField.FIELD_BID_SIZE);
    }

    public Short getBidSourceId() {
        return (Short) getFieldValue(PFixField.FIELD_BID_SOURCE_ID);
    }

    public Double getLastPrice() {
        return (Double) getFieldValue(PFixField.FIELD_LAST_PRICE);
    }

    public Double getLastSize() {
        return (Double) getFieldValue(PFixField.FIELD_LAST_SIZE);
    }

    public Long getOpenInterest() {
        return (Long) getFieldValue(PFixField.FIELD_OPEN_INTEREST);
    }

    public Double getPreviousSettlementPrice() {
        return (Double) getFieldValue(PFixField.FIELD_PREVIOUS_SETTLEMENT_PRICE);
    }

    public Long getQuoteTime() {
        return (Long) getFieldValue(PFixField.FIELD_QUOTE_TIME);
    }

    public Double getSettlementPrice() {
        return (Double) getFieldValue(PFixField.FIELD_SETTLEMENT_PRICE);
    }

    /** The quoted symbol: its route and tradable instrument, as SymbolIDDecoder reads them. */
    public com.lorrerel.profinanceapi.models.keys.SymbolID getSymbolId() {
        // Builds a new SymbolID on each call. A missing route gives 0 and a missing instrument
        // gives 0L, so a quote carrying neither maps to route 0, instrument 0 rather than failing.
        return new com.lorrerel.profinanceapi.models.keys.SymbolID(getOrDefault(PFixField.FIELD_ROUTE_ID, (Number) 0).intValue(),
                getOrDefault(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, (Number) 0L).longValue(), false, -1);
    }

    public Short getTradingStatus() {
        return (Short) getFieldValue(PFixField.FIELD_TRADING_STATUS);
    }
}
