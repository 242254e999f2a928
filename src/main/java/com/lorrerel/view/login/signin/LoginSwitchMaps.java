package com.lorrerel.view.login.signin;

import com.lorrerel.profinanceapi.model.connection.ConnectionEvent;
import com.lorrerel.profinanceapi.model.types.ActionType;
import com.lorrerel.profinanceapi.model.types.BrokerType;

/**
 * Each array is indexed by an enum ordinal and holds a case number from 1 up. Entries left at 0
 * match no case, so a constant not listed here falls to the default branch.
 */
public final class LoginSwitchMaps {

    public static final int[] $EnumSwitchMapping$0 = new int[ActionType.values().length];

    public static final int[] $EnumSwitchMapping$1;

    public static final int[] $EnumSwitchMapping$2;

    public static final int[] $EnumSwitchMapping$3;

    public static final int[] $EnumSwitchMapping$4;

    static {
        $EnumSwitchMapping$0[ActionType.HIDE.ordinal()] = 1;
        $EnumSwitchMapping$0[ActionType.OPEN_SCREEN.ordinal()] = 2;
        $EnumSwitchMapping$0[ActionType.OPEN_URL.ordinal()] = 3;
        // The array is sized from values().length, so every BrokerType ordinal stays in range even
        // when constants are added.
        $EnumSwitchMapping$1 = new int[BrokerType.values().length];
        $EnumSwitchMapping$1[BrokerType.HUB.ordinal()] = 1;
        $EnumSwitchMapping$1[BrokerType.ICAP.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[ConnectionEvent.values().length];
        $EnumSwitchMapping$2[ConnectionEvent.FINISH.ordinal()] = 1;
        $EnumSwitchMapping$2[ConnectionEvent.REQUEST_VERIFICATION.ordinal()] = 2;
        $EnumSwitchMapping$2[ConnectionEvent.REQUEST_ACTIVATION.ordinal()] = 3;
        $EnumSwitchMapping$2[ConnectionEvent.INCORRECT_SERVER_VERSION.ordinal()] = 4;
        $EnumSwitchMapping$2[ConnectionEvent.CONNECT_ERROR.ordinal()] = 5;
        $EnumSwitchMapping$2[ConnectionEvent.CONNECTION_CANCELED.ordinal()] = 6;
        $EnumSwitchMapping$2[ConnectionEvent.CONNECTION_LOST.ordinal()] = 7;
        $EnumSwitchMapping$2[ConnectionEvent.CONNECTION_LOST_SSL.ordinal()] = 8;
        $EnumSwitchMapping$2[ConnectionEvent.PASSWORD_CHANGE_FORCE.ordinal()] = 9;
        // This is the same enum as the previous table but with only two cases. Every other event
        // reads 0.
        $EnumSwitchMapping$3 = new int[ConnectionEvent.values().length];
        $EnumSwitchMapping$3[ConnectionEvent.REQUEST_VERIFICATION.ordinal()] = 1;
        $EnumSwitchMapping$3[ConnectionEvent.REQUEST_ACTIVATION.ordinal()] = 2;
        $EnumSwitchMapping$4 = new int[BrokerType.values().length];
        $EnumSwitchMapping$4[BrokerType.SOCOPA.ordinal()] = 1;
        $EnumSwitchMapping$4[BrokerType.HUB.ordinal()] = 2;
    }

}
