/*
 * Read-only view of one instrument's day prices as carried by protocol message 113: open, high,
 * low, close, settlement, volume and related values. Each getter reads one field from the
 * inherited field store. Boxed getters cast the stored value directly, so it must already be of
 * that exact type. Primitive getters pass a default to getOrDefault and accept any Number,
 * widening it to the needed type.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.Date;

/** Message type 113 of the protocol. */
public class InstrumentDayPricesMessage extends PFixAbstractMessage {
    public InstrumentDayPricesMessage() {
        setCode(113);
    }

    public Double getClose() {
        // A direct cast: a close stored as a Float or Integer would throw ClassCastException
        // rather than convert.
        return (Double) getFieldValue(PFixField.FIELD_CLOSE);
    }

    public Date getDate() {
        return (Date) getFieldValue(PFixField.FIELD_DATE);
    }

    public Double getHigh() {
        return (Double) getFieldValue(PFixField.FIELD_HIGH);
    }

    public long getInstrumentId() {
        // Going through Number lets either an Integer or a Long stored id work, and 0 is returned
        // for a missing id.
        return ((Number) getOrDefault(PFixField.FIELD_INSTRUMENT_ID, 0L)).longValue();
    }

    public Double getLastPrice() {
        return (Double) getFieldValue(PFixField.FIELD_LAST_PRICE);
    }

    public double getLastSize() {
        // Unlike the other sizes this is a primitive double, so an absent size reads as 0.0 and
        // cannot be told apart from a real zero.
        return ((Number) getOrDefault(PFixField.FIELD_LAST_SIZE, 0.0)).doubleValue();
    }

    public Double getLow() {
        return (Double) getFieldValue(PFixField.FIELD_LOW);
    }

    public Double getOpen() {
        return (Double) getFieldValue(PFixField.FIELD_OPEN);
    }

    public long getOpenInterest() {
        return ((Number) getOrDefault(PFixField.FIELD_OPEN_INTEREST, 0L)).longValue();
    }

    public Double getPreviousClose() {
        return (Double) getFieldValue(PFixField.FIELD_PREVIOUS_CLOSE);
    }

    public Double getPreviousSettlementPrice() {
        return (Double) getFieldValue(PFixField.FIELD_PREVIOUS_SETTLEMENT_PRICE);
    }

    /** The bar the prices are of: 0 bid, 1 trade, 2 ask. */
    public int getPriceType() {
        return ((Number) getOrDefault(PFixField.FIELD_PRICE_TYPE, 0)).intValue();
    }

    public int getRouteId() {
        return ((Number) getOrDefault(PFixField.FIELD_ROUTE_ID, 0)).intValue();
    }

    public Double getSettlementPrice() {
        return (Double) getFieldValue(PFixField.FIELD_SETTLEMENT_PRICE);
    }

    public Short getSourceId() {
        // The source id must be stored as a Short; a Byte or Integer value fails the cast.
        return (Short) getFieldValue(PFixField.FIELD_SOURCE_ID);
    }

    public Double getTradeAveragePrice() {
        return (Double) getFieldValue(PFixField.FIELD_TRADE_AVERAGE_PRICE);
    }

    public Double getTradeTurnover() {
        return (Double) getFieldValue(PFixField.FIELD_TRADE_TURNOVER);
    }

    /** The trading day the prices are of; -1 when the message names none. */
    public long getTradingDay() {
        return ((Number) getOrDefault(PFixField.FIELD_TRADING_DAY, -1L)).longValue();
    }

    public Double getVolume() {
        return (Double) getFieldValue(PFixField.FIELD_VOLUME);
    }
}
