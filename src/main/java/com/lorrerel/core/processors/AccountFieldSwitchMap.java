/*
 * Builds, once when the class is initialized, a lookup array that turns each AccountField constant
 * into a small case number by way of its ordinal. The static block sizes the array from
 * AccountField.values(), so it has one slot per constant, then writes 1 to 37 into the slots of
 * the constants it names. Callers index the public array with a constant's ordinal() and branch on
 * the number they get back.
 */
package com.lorrerel.core.processors;

public final class AccountFieldSwitchMap {
    /**
     * Indexed by AccountField.ordinal(); it holds 1 to 37 for the constants assigned below, each
     * number used once, and 0 for any constant left out. It is filled only in the static block,
     * which finishes before any other code can read the field.
     */
    public static final int[] $SwitchMap$com$lorrerel$core$models$processors$AccountField;

    static {
        // New int arrays start zeroed, so any AccountField constant not assigned below reads as 0,
        // a number none of the listed cases use.
        int[] mapping = new int[AccountField.values().length];
        // The field and the local refer to the same array, so writes through either name fill the
        // same slots.
        $SwitchMap$com$lorrerel$core$models$processors$AccountField = mapping;
        // Slots are found by ordinal at run time rather than by fixed index, so reordering the
        // AccountField constants keeps each one on its number; for example, if OPEN_GROSS_P_L had
        // ordinal 3, slot 3 would hold 1.
        mapping[AccountField.OPEN_GROSS_P_L.ordinal()] = 1;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.OPEN_NET_P_L.ordinal()] = 2;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.POSITIONS.ordinal()] = 3;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.ORDERS.ordinal()] = 4;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.GROSS_PL.ordinal()] = 5;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.TRADES.ordinal()] = 6;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.TODAY_FEE.ordinal()] = 7;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.TODAY_NET_PROFIT.ordinal()] = 8;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.VOLUME.ordinal()] = 9;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.ACC_BALANCE.ordinal()] = 10;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.ACC_STOCK_VALUE.ordinal()] = 11;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.ACC_STOCK_ORDERS_REQ.ordinal()] = 12;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.ACC_OPTION_VALUE.ordinal()] = 13;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.ACC_OPTION_PREMIUM_REQ.ordinal()] = 14;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.ACC_STOCKS_LIQUIDITY.ordinal()] = 15;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.PROJECTED_BALANCE.ordinal()] = 16;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.MARGIN_AVAILABLE.ordinal()] = 17;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.INIT_MARGIN_REQ.ordinal()] = 18;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.WARN_MARGIN_REQ.ordinal()] = 19;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.WARN_MARGIN_REQ_PERCENT.ordinal()] = 20;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.MARGIN_BEFORE_WARNING.ordinal()] = 21;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.MARGIN_WARNING.ordinal()] = 22;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.BLOCKED_BALANCE.ordinal()] = 23;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.CACHE_BALANCE.ordinal()] = 24;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.WITHDRAWAL_AVAILABLE.ordinal()] = 25;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.AVAILABLE_FUNDS.ordinal()] = 26;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.INITIAL_MARGIN_REQ_PERCENT.ordinal()] = 27;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.BLOCKED_FOR_STOCKS.ordinal()] = 28;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.UNSETTLED_CASH.ordinal()] = 29;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.COLLATERAL.ordinal()] = 30;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.WAIVED_MARGIN.ordinal()] = 31;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.INITIAL_MARGIN_WITHOUT_WAIVED.ordinal()] = 32;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.BUYING_POWER.ordinal()] = 33;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.GIVEN_LEVERAGE.ordinal()] = 34;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.DAY_TRADER_PATTERN_PROTECTION.ordinal()] = 35;
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.AVAILABLE_DAY_TRADES.ordinal()] = 36;
        // Last assignment, so valid results run from 1 to 37 and 0 means the constant has no case.
        $SwitchMap$com$lorrerel$core$models$processors$AccountField[AccountField.OPEN_PROJECTED_BALANCE.ordinal()] = 37;
    }
}
