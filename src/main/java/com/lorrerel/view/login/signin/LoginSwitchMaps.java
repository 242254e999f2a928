/*
 * Holds lookup tables that give enum constants small consecutive case numbers a switch can branch
 * on. Each array is indexed by a constant's ordinal(), and constants that are not listed keep
 * Java's default 0. All five arrays are filled once in the static initializer when the class
 * loads. Two tables cover ConnectionState and two cover ExternalProvider, each with its own subset
 * and numbering, so a number read from one table only matches that table's own cases.
 */
package com.lorrerel.view.login.signin;

import com.lorrerel.profinanceapi.events2.ConnectionState;
import com.lorrerel.profinanceapi.models.enums.EBrandingButtonState;
import com.lorrerel.profinanceapi.models.enums.ExternalProvider;

public final class LoginSwitchMaps {

    /**
     * Sized by EBrandingButtonState.values().length; HIDE reads 1, OPEN_SCREEN 2 and OPEN_URL 3,
     * and any other constant reads 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[EBrandingButtonState.values().length];

    public static final int[] $EnumSwitchMapping$1;

    public static final int[] $EnumSwitchMapping$2;

    public static final int[] $EnumSwitchMapping$3;

    public static final int[] $EnumSwitchMapping$4;

    static {
        $EnumSwitchMapping$0[EBrandingButtonState.HIDE.ordinal()] = 1;
        $EnumSwitchMapping$0[EBrandingButtonState.OPEN_SCREEN.ordinal()] = 2;
        $EnumSwitchMapping$0[EBrandingButtonState.OPEN_URL.ordinal()] = 3;
        // The array is sized from values().length, so every ExternalProvider ordinal stays in range even
        // when constants are added.
        $EnumSwitchMapping$1 = new int[ExternalProvider.values().length];
        $EnumSwitchMapping$1[ExternalProvider.HUB.ordinal()] = 1;
        $EnumSwitchMapping$1[ExternalProvider.ICAP.ordinal()] = 2;
        // Widest ConnectionState table, with nine states numbered FINISH=1 through
        // PASSWORD_CHANGE_FORCE=9; for example CONNECTION_LOST reads 7, while an unlisted state
        // such as RECONNECT reads 0.
        $EnumSwitchMapping$2 = new int[ConnectionState.values().length];
        $EnumSwitchMapping$2[ConnectionState.FINISH.ordinal()] = 1;
        $EnumSwitchMapping$2[ConnectionState.REQUEST_VERIFICATION.ordinal()] = 2;
        $EnumSwitchMapping$2[ConnectionState.REQUEST_ACTIVATION.ordinal()] = 3;
        $EnumSwitchMapping$2[ConnectionState.INCORRECT_SERVER_VERSION.ordinal()] = 4;
        $EnumSwitchMapping$2[ConnectionState.CONNECT_ERROR.ordinal()] = 5;
        $EnumSwitchMapping$2[ConnectionState.CONNECTION_CANCELED.ordinal()] = 6;
        $EnumSwitchMapping$2[ConnectionState.CONNECTION_LOST.ordinal()] = 7;
        $EnumSwitchMapping$2[ConnectionState.CONNECTION_LOST_SSL.ordinal()] = 8;
        $EnumSwitchMapping$2[ConnectionState.PASSWORD_CHANGE_FORCE.ordinal()] = 9;
        // Narrower ConnectionState table where only the two request states get numbers;
        // REQUEST_VERIFICATION is 1 here but 2 in $EnumSwitchMapping$2.
        $EnumSwitchMapping$3 = new int[ConnectionState.values().length];
        $EnumSwitchMapping$3[ConnectionState.REQUEST_VERIFICATION.ordinal()] = 1;
        $EnumSwitchMapping$3[ConnectionState.REQUEST_ACTIVATION.ordinal()] = 2;
        // HUB reads 2 here but 1 in $EnumSwitchMapping$1, so the two ExternalProvider tables
        // cannot be swapped.
        $EnumSwitchMapping$4 = new int[ExternalProvider.values().length];
        $EnumSwitchMapping$4[ExternalProvider.SOCOPA.ordinal()] = 1;
        $EnumSwitchMapping$4[ExternalProvider.HUB.ordinal()] = 2;
    }

}
