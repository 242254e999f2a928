/*
 * Fills a static table, once at class initialization, that turns a TickField ordinal into a case
 * number from 1 to 11, so a switch over tick fields can use plain ints.
 */
package com.lorrerel.core.processors;

import kotlin.Metadata;

/* Lookup table mapping TickField ordinals to switch case numbers. */
@Metadata(mv = {1, 1, 15})
public final class TickFieldSwitchMap {
    // The length follows TickField.values(), and any constant left unassigned stays at 0.
    public static final int[] tickFieldOrdinals = new int[TickField.values().length];

    static {
        tickFieldOrdinals[TickField.PRICE_BID.ordinal()] = 1;
        tickFieldOrdinals[TickField.PRICE_ASK.ordinal()] = 2;
        tickFieldOrdinals[TickField.PRICE_LAST.ordinal()] = 3;
        // Sizes follow the prices in the same bid, ask, last order, so SIZE_BID is 4, three past
        // PRICE_BID's 1.
        tickFieldOrdinals[TickField.SIZE_BID.ordinal()] = 4;
        tickFieldOrdinals[TickField.SIZE_ASK.ordinal()] = 5;
        tickFieldOrdinals[TickField.SIZE_LAST.ordinal()] = 6;
        tickFieldOrdinals[TickField.CHANGE.ordinal()] = 7;
        tickFieldOrdinals[TickField.CHANGE_PERCENT.ordinal()] = 8;
        tickFieldOrdinals[TickField.HIGH.ordinal()] = 9;
        tickFieldOrdinals[TickField.LOW.ordinal()] = 10;
        tickFieldOrdinals[TickField.VOLUME.ordinal()] = 11;
    }
}
