package com.lorrerel.profinanceapi.models.enums;

/** Which price a value follows: a quote side, the last trade, or how a stop price is given. */
public enum PriceType {
    BID,
    ASK,
    BID_ASK,
    TRADE,
    LIMEN,
    NOT_FIXED,
    PRICE,
    OFFSET,
    TR_OFFSET
}
