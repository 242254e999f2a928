/*
 * Price feed kinds: bid and ask alone, or with the latest trade added.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum PriceFeedType {
    LATEST_BID_ASK,
    LATEST_BID_ASK_TRADE;
}
