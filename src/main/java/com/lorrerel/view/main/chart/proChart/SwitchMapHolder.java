/*
 * Builds two lookup tables, filled once when the class loads, that turn an EDescriptionMode
 * ordinal into a small switch case number.
 */
package com.lorrerel.view.main.chart.proChart;

import com.lorrerel.utils.enums.EDescriptionMode;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15})
public final class SwitchMapHolder {
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$EDescriptionMode = new int[EDescriptionMode.values().length];
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$EDescriptionMode$;

    static {
        // NONE gets 1 and DESCRIPTION gets 2; every other mode keeps the array default 0.
        $SwitchMap$com$lorrerel$utils$enums$EDescriptionMode[EDescriptionMode.NONE.ordinal()] = 1;
        $SwitchMap$com$lorrerel$utils$enums$EDescriptionMode[EDescriptionMode.DESCRIPTION.ordinal()] = 2;
        // In the second table, only SYMBOL_DESCRIPTION is set, to 1.
        $SwitchMap$com$lorrerel$utils$enums$EDescriptionMode$ = new int[EDescriptionMode.values().length];
        $SwitchMap$com$lorrerel$utils$enums$EDescriptionMode$[EDescriptionMode.SYMBOL_DESCRIPTION.ordinal()] = 1;
    }
}
