package com.lorrerel.view.main;

import com.lorrerel.profinanceapi.model.connection.ConnectionEvent;
import com.lorrerel.profinanceapi.model.types.Importance;

/**
 * Each table maps an enum ordinal to a case number from 1 up. Any constant not listed reads 0 and
 * matches no case.
 */
public final class MainSwitchMaps {

    public static final int[] $EnumSwitchMapping$0 = new int[ConnectionEvent.values().length];

    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[ConnectionEvent.CONNECT_ERROR.ordinal()] = 1;
        $EnumSwitchMapping$0[ConnectionEvent.CONNECTION_LOST.ordinal()] = 2;
        $EnumSwitchMapping$0[ConnectionEvent.RECONNECT.ordinal()] = 3;
        $EnumSwitchMapping$0[ConnectionEvent.END_OF_RECONNECT.ordinal()] = 4;
        $EnumSwitchMapping$0[ConnectionEvent.NOTIFICATION.ordinal()] = 5;
        $EnumSwitchMapping$0[ConnectionEvent.TRADE_ALLOWED.ordinal()] = 6;
        $EnumSwitchMapping$0[ConnectionEvent.BRANDING_UPDATED.ordinal()] = 7;
        // The array is sized by Importance.values().length, so the LOW, MEDIUM and HIGH ordinals
        // always index inside it.
        $EnumSwitchMapping$1 = new int[Importance.values().length];
        $EnumSwitchMapping$1[Importance.LOW.ordinal()] = 1;
        $EnumSwitchMapping$1[Importance.MEDIUM.ordinal()] = 2;
        $EnumSwitchMapping$1[Importance.HIGH.ordinal()] = 3;
    }
}
