package com.lorrerel.view.main.portfolioManager.performance;

import com.lorrerel.utils.enums.SortDirectionType;

/**
 * Maps a SortDirectionType ordinal to a switch case number: DOWN is 1, UP is 2, any other value stays
 * 0.
 */
public final class SortDirectionWhenMappingsDownFirst {
    public static final int[] $EnumSwitchMapping$0 = new int[SortDirectionType.values().length];

    static {
        $EnumSwitchMapping$0[SortDirectionType.SORT_DIRECTION_DOWN.ordinal()] = 1;
        $EnumSwitchMapping$0[SortDirectionType.SORT_DIRECTION_UP.ordinal()] = 2;
    }
}
