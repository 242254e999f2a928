/*
 * Lookup from ConnectionState ordinal to switch case number; only END_OF_RECONNECT gets case 1,
 * every other state reads the default 0.
 */
package com.lorrerel.view.main.products.catalogue;

import com.lorrerel.profinanceapi.events2.ConnectionState;

public final class ReconnectStateSwitchMap {

    //region Properties

    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$data$connection$ReconnectState = new int[ConnectionState.values().length];

    static {
        $SwitchMap$com$lorrerel$profinanceapi$data$connection$ReconnectState[ConnectionState.END_OF_RECONNECT.ordinal()] = 1;
    }

    //endregion
}
