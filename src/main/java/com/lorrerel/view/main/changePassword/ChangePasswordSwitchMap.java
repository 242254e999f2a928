/*
 * Builds static lookup tables that turn enum constants, by ordinal, into small case numbers
 * starting at 1, so switch statements can branch on them. Each table is sized to its enum's value
 * count, and any constant not listed keeps the default 0.
 */
package com.lorrerel.view.main.changePassword;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.models.enums.ResponseStatus;

@Metadata(mv = {1, 1, 15})
public final class ChangePasswordSwitchMap {
    // Sized by values().length, so every ChangePasswordType ordinal is a valid index.
    public static final int[] $SwitchMap$com$lorrerel$view$main$changePassword$ChangePasswordType = new int[ChangePasswordType.values().length];
    // Holds the same mapping as the table above, filled separately in the static block.
    public static final int[] $SwitchMap$com$lorrerel$view$main$changePassword$ChangePasswordType$;
    // Indexed by ResponseStatus ordinals; only three statuses get numbers 1 to 3, and all others
    // read 0.
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$model$enums$ChangePasswordStatus;

    static {
        $SwitchMap$com$lorrerel$view$main$changePassword$ChangePasswordType[ChangePasswordType.CHANGE_PASSWORD.ordinal()] = 1;
        // For example, the slot at CHANGE_TRADE_PASSWORD's ordinal reads 2.
        $SwitchMap$com$lorrerel$view$main$changePassword$ChangePasswordType[ChangePasswordType.CHANGE_TRADE_PASSWORD.ordinal()] = 2;
        $SwitchMap$com$lorrerel$view$main$changePassword$ChangePasswordType$ = new int[ChangePasswordType.values().length];
        $SwitchMap$com$lorrerel$view$main$changePassword$ChangePasswordType$[ChangePasswordType.CHANGE_PASSWORD.ordinal()] = 1;
        $SwitchMap$com$lorrerel$view$main$changePassword$ChangePasswordType$[ChangePasswordType.CHANGE_TRADE_PASSWORD.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$model$enums$ChangePasswordStatus = new int[ResponseStatus.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$model$enums$ChangePasswordStatus[ResponseStatus.STATUS_OK.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$model$enums$ChangePasswordStatus[ResponseStatus.STATUS_NEED_VERIFICATION_PWD.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$model$enums$ChangePasswordStatus[ResponseStatus.STATUS_WRONG_VERIFICATION_PWD.ordinal()] = 3;
    }
}
