/*
 * Builds two lookup tables, for ETradingMode and ProductType, that map each constant's ordinal to
 * a case number from 1, in assignment order. Each table is sized from values().length, and
 * unassigned constants read 0. Both tables are filled once, when the class loads.
 */
package com.lorrerel.utils;

import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.enums.ETradingMode;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15})
public final class OrderTypeSwitchMap {
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$ETradingMode = new int[ETradingMode.values().length];
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$ProductType;

    static {
        // DEFAULT is given 4, so DEFAULT.ordinal() indexes to 4 wherever DEFAULT is declared in
        // ETradingMode.
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ETradingMode[ETradingMode.CONTRACT.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ETradingMode[ETradingMode.BETS.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ETradingMode[ETradingMode.SECURITIES.ordinal()] = 3;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ETradingMode[ETradingMode.DEFAULT.ordinal()] = 4;
        // This blank final is created here, before its three entries are set.
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ProductType = new int[ProductType.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ProductType[ProductType.INTRADAY_DELIVERY.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ProductType[ProductType.INTRADAY.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ProductType[ProductType.DELIVERY.ordinal()] = 3;
    }
}
