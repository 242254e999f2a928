/*
 * Builds, once when the class is first initialized, a table that turns each MarginField ordinal
 * into a case number from 1 to 12, so a switch can branch on a plain int. The numbers follow the
 * enum's declaration order: BALANCE at ordinal 0 gets 1, and SHORT_POSITION_ALLOW at ordinal 11
 * gets 12.
 */
package com.lorrerel.core.processors;

import kotlin.Metadata;

/* Lookup table mapping MarginField ordinals to switch case numbers. */
@Metadata(mv = {1, 1, 15})
public final class MarginFieldSwitchMap {
    // The length comes from values(), so there is one slot for each of the twelve constants, and
    // every slot is assigned below.
    public static final int[] marginFieldOrdinals = new int[MarginField.values().length];

    static {
        marginFieldOrdinals[MarginField.BALANCE.ordinal()] = 1;
        marginFieldOrdinals[MarginField.AVAILABLE_FUNDS.ordinal()] = 2;
        marginFieldOrdinals[MarginField.MARGIN_AVAILABLE.ordinal()] = 3;
        marginFieldOrdinals[MarginField.INIT_MARGIN.ordinal()] = 4;
        marginFieldOrdinals[MarginField.MAINT_MARGIN.ordinal()] = 5;
        marginFieldOrdinals[MarginField.WARN_MARGIN.ordinal()] = 6;
        marginFieldOrdinals[MarginField.IMPLICIT_ON_PORTFOLIO.ordinal()] = 7;
        marginFieldOrdinals[MarginField.AFTER_TRADE_FUNDS.ordinal()] = 8;
        marginFieldOrdinals[MarginField.BLOCKING_FOR_STOCKS.ordinal()] = 9;
        marginFieldOrdinals[MarginField.SPREAD_INIT_LOSS.ordinal()] = 10;
        marginFieldOrdinals[MarginField.PL_PER_TICK.ordinal()] = 11;
        marginFieldOrdinals[MarginField.SHORT_POSITION_ALLOW.ordinal()] = 12;
    }
}
