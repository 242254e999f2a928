package com.lorrerel.core.processors

/** A field of a quote snapshot, as the snapshot dialog shows them one by one. */
enum class TickField {
    PRICE_BID,
    PRICE_ASK,
    PRICE_LAST,
    SIZE_BID,
    SIZE_ASK,
    SIZE_LAST,
    CHANGE,
    CHANGE_PERCENT,
    HIGH,
    LOW,
    VOLUME
}
