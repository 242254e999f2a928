/*
 * Provides two ordinal-indexed lookup tables, filled once in the static initializer, that give
 * ConnectionState and EAlertImportance constants small case numbers; any constant left out reads
 * 0.
 */
package com.lorrerel.view.main;

import com.lorrerel.profinanceapi.events2.ConnectionState;
import com.lorrerel.profinanceapi.models.enums.EAlertImportance;

public final class MainSwitchMaps {

    /**
     * Seven ConnectionState entries numbered 1 to 7 (for example NOTIFICATION reads 5), while
     * states such as FINISH read 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ConnectionState.values().length];

    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[ConnectionState.CONNECT_ERROR.ordinal()] = 1;
        $EnumSwitchMapping$0[ConnectionState.CONNECTION_LOST.ordinal()] = 2;
        $EnumSwitchMapping$0[ConnectionState.RECONNECT.ordinal()] = 3;
        $EnumSwitchMapping$0[ConnectionState.END_OF_RECONNECT.ordinal()] = 4;
        $EnumSwitchMapping$0[ConnectionState.NOTIFICATION.ordinal()] = 5;
        $EnumSwitchMapping$0[ConnectionState.TRADE_ALLOWED.ordinal()] = 6;
        $EnumSwitchMapping$0[ConnectionState.BRANDING_UPDATED.ordinal()] = 7;
        // The array is sized by EAlertImportance.values().length, so the LOW, MEDIUM and HIGH ordinals
        // always index inside it.
        $EnumSwitchMapping$1 = new int[EAlertImportance.values().length];
        $EnumSwitchMapping$1[EAlertImportance.LOW.ordinal()] = 1;
        $EnumSwitchMapping$1[EAlertImportance.MEDIUM.ordinal()] = 2;
        $EnumSwitchMapping$1[EAlertImportance.HIGH.ordinal()] = 3;
    }
}
