package com.lorrerel.profinanceapi.models.enums;

/** How an order, stop loss or take profit price is given: as a price, an offset or a trailing offset (its ordinal on the wire). */
public enum PriceOffsetType {
    PRICE,
    OFFSET,
    TR_OFFSET;
}
