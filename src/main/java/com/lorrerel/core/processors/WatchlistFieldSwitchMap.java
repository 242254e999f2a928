/*
 * Builds, when the class initializes, an array indexed by WatchlistData.ordinal() that gives
 * FULL_SYMBOL_NAME through LAST the case numbers 1 to 6 in turn; any other constant keeps the
 * default 0.
 */
package com.lorrerel.core.processors;

public final class WatchlistFieldSwitchMap {
    public static final int[] $SwitchMap$com$lorrerel$core$models$processors$WatchlistData;
    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] mapping = new int[WatchlistData.values().length];
        $SwitchMap$com$lorrerel$core$models$processors$WatchlistData = mapping;
        mapping[WatchlistData.FULL_SYMBOL_NAME.ordinal()] = 1;
        $SwitchMap$com$lorrerel$core$models$processors$WatchlistData[WatchlistData.DESCRIPTION.ordinal()] = 2;
        $SwitchMap$com$lorrerel$core$models$processors$WatchlistData[WatchlistData.BID.ordinal()] = 3;
        $SwitchMap$com$lorrerel$core$models$processors$WatchlistData[WatchlistData.ASK.ordinal()] = 4;
        $SwitchMap$com$lorrerel$core$models$processors$WatchlistData[WatchlistData.CHANGE_PERCENT.ordinal()] = 5;
        $SwitchMap$com$lorrerel$core$models$processors$WatchlistData[WatchlistData.LAST.ordinal()] = 6;
    }
}
