/*
 * Quote fields as plain constants: bid, ask, last, change and volume.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum QuoteField {
    BID,
    ASK,
    LAST,
    CHANGE,
    VOLUME;
}
