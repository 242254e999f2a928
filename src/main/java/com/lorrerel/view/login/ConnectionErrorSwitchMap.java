/*
 * Builds a lookup table, sized to ConnectionState's value count and indexed by ordinal, that gives
 * three error states the case numbers 1, 2 and 3; every other state stays 0, the default for int
 * arrays.
 */
package com.lorrerel.view.login;

import com.lorrerel.profinanceapi.events2.ConnectionState;

public final class ConnectionErrorSwitchMap {
	// Ordinal-to-case table for switches over ConnectionState
	public static final int[] $SwitchMap$com$lorrerel$profinanceapi$model$events2$EConnectionState = new int[ConnectionState.values().length];

	static {
		// Case numbers start at 1 so that 0 stays free for states with no case.
		$SwitchMap$com$lorrerel$profinanceapi$model$events2$EConnectionState[ConnectionState.INCORRECT_SERVER_VERSION.ordinal()] = 1;
		$SwitchMap$com$lorrerel$profinanceapi$model$events2$EConnectionState[ConnectionState.CONNECT_ERROR.ordinal()] = 2;
		$SwitchMap$com$lorrerel$profinanceapi$model$events2$EConnectionState[ConnectionState.CONNECTION_LOST.ordinal()] = 3;
	}
}
