/*
 * Holds two lookup tables, one for EAlertImportance and one for AlertType. Each is indexed by a
 * constant's ordinal and is filled once in the static initializer, with case numbers counting up
 * from 1 in the listed order.
 */
package com.lorrerel.utils.extensions;

import com.lorrerel.profinanceapi.models.enums.AlertType;
import com.lorrerel.profinanceapi.models.enums.EAlertImportance;

import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 15}
)
public final class EnumSwitchMaps {
    // The table is sized from values(), so a constant not assigned below keeps the int default 0.
    // HIGH maps to 1, MEDIUM to 2 and LOW to 3.
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertImportance = new int[EAlertImportance.values().length];
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$AlertType;

    static {
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertImportance[EAlertImportance.HIGH.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertImportance[EAlertImportance.MEDIUM.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertImportance[EAlertImportance.LOW.ordinal()] = 3;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$AlertType = new int[AlertType.values().length];
        // ASK through VOLUME get 1 to 5, so for example the entry at CHANGE.ordinal() holds 4.
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$AlertType[AlertType.ASK.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$AlertType[AlertType.BID.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$AlertType[AlertType.LAST.ordinal()] = 3;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$AlertType[AlertType.CHANGE.ordinal()] = 4;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$AlertType[AlertType.VOLUME.ordinal()] = 5;
    }
}
