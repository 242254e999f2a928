/*
 * Builds lookup tables, one per alert enum, that turn a constant's ordinal into a small case
 * number starting at 1, in the order the constants are assigned below. Each table is sized from
 * values().length, so every ordinal of its enum is a valid index. Any constant that is not given a
 * number reads 0, Java's default for int arrays. A value is read by indexing a table with the
 * constant's ordinal(). All tables are filled once, in the static initializer, when the class is
 * first loaded.
 */
package com.lorrerel.utils;

import com.lorrerel.profinanceapi.models.enums.EAlertActionType;
import com.lorrerel.profinanceapi.models.enums.EAlertAfterExecute;
import com.lorrerel.profinanceapi.models.enums.EAlertCondition;
import com.lorrerel.profinanceapi.models.enums.EAlertImportance;
import com.lorrerel.profinanceapi.models.enums.EAlertNotificationType;
import com.lorrerel.profinanceapi.models.enums.EAlertType;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15})
public final class AlertSwitchMaps {
    // This table is created in its field initializer rather than in the static block. Java runs
    // static initializers in textual order, so the array already exists when the static block
    // below writes its entries.
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertActionType = new int[EAlertActionType.values().length];
    // These are blank finals, each assigned exactly once inside the static block before any of its
    // entries are set. The compiler rejects a read of one before that assignment.
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertNotificationType;
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertType;
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertCondition;
    // A second table for EAlertCondition that holds the same four numbers as the one above. It is
    // a separate array, so changing an entry in one leaves the other unchanged.
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertCondition$;
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertImportance;
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertAfterExecute;

    static {
        // The table is indexed by ordinal(), so the numbers stay the same even if the enum's
        // declaration order changes. For example, NOTIFY.ordinal() always yields 2.
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertActionType[EAlertActionType.PLACE_ORDER_NOTIFY.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertActionType[EAlertActionType.NOTIFY.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertNotificationType = new int[EAlertNotificationType.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertNotificationType[EAlertNotificationType.POPUP.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertNotificationType[EAlertNotificationType.SOUND.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertNotificationType[EAlertNotificationType.EMAIL.ordinal()] = 3;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertNotificationType[EAlertNotificationType.PUSH.ordinal()] = 4;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertType = new int[EAlertType.values().length];
        // EAlertType runs ASK 1, BID 2, LAST 3, CHANGE 4, VOLUME 5, following this assignment
        // order rather than the enum's declaration order.
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertType[EAlertType.ASK.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertType[EAlertType.BID.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertType[EAlertType.LAST.ordinal()] = 3;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertType[EAlertType.CHANGE.ordinal()] = 4;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertType[EAlertType.VOLUME.ordinal()] = 5;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertCondition = new int[EAlertCondition.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertCondition[EAlertCondition.MORE.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertCondition[EAlertCondition.LESS.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertCondition[EAlertCondition.MORE_EQUAL.ordinal()] = 3;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertCondition[EAlertCondition.LESS_EQUAL.ordinal()] = 4;
        // The array must be created before its entries are written. Writing an entry into a table
        // that has not been assigned yet would hit a null array.
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertCondition$ = new int[EAlertCondition.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertCondition$[EAlertCondition.MORE.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertCondition$[EAlertCondition.LESS.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertCondition$[EAlertCondition.MORE_EQUAL.ordinal()] = 3;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertCondition$[EAlertCondition.LESS_EQUAL.ordinal()] = 4;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertImportance = new int[EAlertImportance.values().length];
        // Importance runs HIGH 1, MEDIUM 2, LOW 3.
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertImportance[EAlertImportance.HIGH.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertImportance[EAlertImportance.MEDIUM.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertImportance[EAlertImportance.LOW.ordinal()] = 3;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertAfterExecute = new int[EAlertAfterExecute.values().length];
        // STOP reads 1 and REMOVE reads 2. Any other EAlertAfterExecute constant would read 0.
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertAfterExecute[EAlertAfterExecute.STOP.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$EAlertAfterExecute[EAlertAfterExecute.REMOVE.ordinal()] = 2;
    }
}
