package com.lorrerel.view.login;

import com.lorrerel.profinanceapi.model.events2.EConnectionState;

public final class ConnectionErrorSwitchMap {
	// Ordinal-to-case table for switches over EConnectionState
	public static final int[] $SwitchMap$com$lorrerel$profinanceapi$model$events2$EConnectionState = new int[EConnectionState.values().length];

	static {
		// Every other state keeps the default 0, so only these three errors get a case number,
		// from 1 to 3.
		$SwitchMap$com$lorrerel$profinanceapi$model$events2$EConnectionState[EConnectionState.INCORRECT_SERVER_VERSION.ordinal()] = 1;
		$SwitchMap$com$lorrerel$profinanceapi$model$events2$EConnectionState[EConnectionState.CONNECT_ERROR.ordinal()] = 2;
		$SwitchMap$com$lorrerel$profinanceapi$model$events2$EConnectionState[EConnectionState.CONNECTION_LOST.ordinal()] = 3;
	}
}
