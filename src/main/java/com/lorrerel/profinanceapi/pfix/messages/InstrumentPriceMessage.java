/*
 * Reads auction state, price limits and the reference price of one instrument from protocol
 * message 103. Ids come back as primitives with 0 when absent, and all other values as the exact
 * boxed type stored.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 103 of the protocol. */
public class InstrumentPriceMessage extends PFixAbstractMessage {
    public InstrumentPriceMessage() {
        setCode(103);
    }

    public String getAuctionEndTime() {
        return (String) getFieldValue(PFixField.FIELD_AUCTION_END_TIME);
    }

    public Double getAuctionPrice() {
        return (Double) getFieldValue(PFixField.FIELD_AUCTION_PRICE);
    }

    public Integer getAuctionStatus() {
        // The status must be stored as an Integer; a Byte or Short value fails this cast.
        return (Integer) getFieldValue(PFixField.FIELD_AUCTION_STATUS);
    }

    public Double getAuctionVolume() {
        return (Double) getFieldValue(PFixField.FIELD_AUCTION_VOLUME);
    }

    public Double getHighLimitPrice() {
        return (Double) getFieldValue(PFixField.FIELD_HIGH_LIMIT_PRICE);
    }

    public long getInstrumentId() {
        // Widening through Number accepts either an Integer or a Long id.
        return ((Number) getOrDefault(PFixField.FIELD_INSTRUMENT_ID, 0L)).longValue();
    }

    public Double getLowLimitPrice() {
        return (Double) getFieldValue(PFixField.FIELD_LOW_LIMIT_PRICE);
    }

    public Double getReferencePrice() {
        return (Double) getFieldValue(PFixField.FIELD_REFERENCE_PRICE);
    }

    public int getRouteId() {
        return ((Number) getOrDefault(PFixField.FIELD_ROUTE_ID, 0)).intValue();
    }
}
