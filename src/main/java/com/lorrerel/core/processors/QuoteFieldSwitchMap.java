/*
 * Fills, once at class initialization, a static table that turns a KeyItem ordinal into a case
 * number from 1 to 38, so callers can branch on quote fields with a switch over plain ints. The
 * whole lookup is keyItemOrdinals[item.ordinal()]. Case numbers follow the order of the
 * assignments below, not the enum's own order.
 */
package com.lorrerel.core.processors;

import kotlin.Metadata;

/* Lookup table mapping KeyItem ordinals to switch case numbers. */
@Metadata(mv = {1, 1, 15})
public final class QuoteFieldSwitchMap {
    // The length comes from KeyItem.values(), so there is one slot per constant. A constant with
    // no assignment below keeps Java's default of 0, which matches none of the cases from 1 to 38.
    public static final int[] keyItemOrdinals = new int[KeyItem.values().length];

    static {
        // Numbering starts at 1 and rises by one per line, so BID reads back 1 whatever its
        // ordinal is.
        keyItemOrdinals[KeyItem.BID.ordinal()] = 1;
        keyItemOrdinals[KeyItem.ASK.ordinal()] = 2;
        keyItemOrdinals[KeyItem.CHANGE.ordinal()] = 3;
        keyItemOrdinals[KeyItem.CHANGE_PERCENT.ordinal()] = 4;
        keyItemOrdinals[KeyItem.LAST.ordinal()] = 5;
        keyItemOrdinals[KeyItem.SPREAD.ordinal()] = 6;
        keyItemOrdinals[KeyItem.VOLUME.ordinal()] = 7;
        keyItemOrdinals[KeyItem.OPEN.ordinal()] = 8;
        keyItemOrdinals[KeyItem.HIGH.ordinal()] = 9;
        keyItemOrdinals[KeyItem.LOW.ordinal()] = 10;
        keyItemOrdinals[KeyItem.PREV_CLOSE.ordinal()] = 11;
        keyItemOrdinals[KeyItem.TICKS.ordinal()] = 12;
        keyItemOrdinals[KeyItem.SETTLEMENT_PRICE.ordinal()] = 13;
        keyItemOrdinals[KeyItem.PREV_SETTLEMENT_PRICE.ordinal()] = 14;
        keyItemOrdinals[KeyItem.TRADED_VALUE.ordinal()] = 15;
        keyItemOrdinals[KeyItem.OFF_EXCH_VOLUME.ordinal()] = 16;
        keyItemOrdinals[KeyItem.OFF_EXCH_VALUE.ordinal()] = 17;
        keyItemOrdinals[KeyItem.INDICATIVE_AUCTION_PRICE.ordinal()] = 18;
        keyItemOrdinals[KeyItem.AUCTION_END_TIME.ordinal()] = 19;
        keyItemOrdinals[KeyItem.REMAINING_QTY.ordinal()] = 20;
        keyItemOrdinals[KeyItem.REMAINING_QTY_SIDE.ordinal()] = 21;
        keyItemOrdinals[KeyItem.FIFTY_TWO_WH.ordinal()] = 22;
        keyItemOrdinals[KeyItem.FIFTY_TWO_WL.ordinal()] = 23;
        keyItemOrdinals[KeyItem.DPR.ordinal()] = 24;
        keyItemOrdinals[KeyItem.IV.ordinal()] = 25;
        keyItemOrdinals[KeyItem.OI.ordinal()] = 26;
        keyItemOrdinals[KeyItem.DELTA.ordinal()] = 27;
        keyItemOrdinals[KeyItem.GAMMA.ordinal()] = 28;
        // The sizes run ask before bid, the reverse of the BID and ASK order at the top, so
        // SIZE_ASK gets 33 and SIZE_BID gets 34.
        keyItemOrdinals[KeyItem.VEGA.ordinal()] = 29;
        keyItemOrdinals[KeyItem.THETA.ordinal()] = 30;
        keyItemOrdinals[KeyItem.RHO.ordinal()] = 31;
        keyItemOrdinals[KeyItem.STRIKE.ordinal()] = 32;
        keyItemOrdinals[KeyItem.SIZE_ASK.ordinal()] = 33;
        keyItemOrdinals[KeyItem.SIZE_BID.ordinal()] = 34;
        keyItemOrdinals[KeyItem.SIZE_LAST.ordinal()] = 35;
        // The venue entries keep the ask, bid, last order of the sizes: VENUE_ASK is 36, VENUE_BID
        // 37 and VENUE_LAST 38.
        keyItemOrdinals[KeyItem.VENUE_ASK.ordinal()] = 36;
        keyItemOrdinals[KeyItem.VENUE_BID.ordinal()] = 37;
        keyItemOrdinals[KeyItem.VENUE_LAST.ordinal()] = 38;
    }
}
