/*
 * Built once when the class loads, the table lets a switch branch on fixed case numbers 1 and 2
 * rather than on ValueType ordinals.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.Metadata;

import com.lorrerel.utils.enums.ValueType;

// Ordinal-to-branch table for when-expressions over ValueType
@Metadata(mv = {1, 1, 15})
public final class LimitTypeSwitchMap {
    // Sized to every ValueType constant, so any constant not set below keeps 0 and matches no
    // numbered case.
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$ValueType = new int[ValueType.values().length];

    static {
        $SwitchMap$com$lorrerel$utils$enums$ValueType[ValueType.FIXED.ordinal()] = 1;
        $SwitchMap$com$lorrerel$utils$enums$ValueType[ValueType.PERCENT.ordinal()] = 2;
    }
}
