package com.lorrerel.view.main.products.entitlement;

import com.lorrerel.profinanceapi.data.connection.ReconnectState;

public final class ReconnectStateSwitchMap {

    //region Properties

    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$data$connection$ReconnectState = new int[ReconnectState.values().length];

    static {
        $SwitchMap$com$lorrerel$profinanceapi$data$connection$ReconnectState[ReconnectState.END_OF_RECONNECT.ordinal()] = 1;
    }

    //endregion
}
