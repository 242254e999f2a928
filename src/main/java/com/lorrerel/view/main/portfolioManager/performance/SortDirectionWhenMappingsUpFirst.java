/*
 * Holds switch case numbers indexed by SortDirectionType ordinal: UP maps to 1, DOWN to 2, and
 * every other ordinal stays 0.
 */
package com.lorrerel.view.main.portfolioManager.performance;

import com.lorrerel.utils.enums.SortDirectionType;

public final class SortDirectionWhenMappingsUpFirst {
    public static final int[] $EnumSwitchMapping$0 = new int[SortDirectionType.values().length];

    static {
        $EnumSwitchMapping$0[SortDirectionType.SORT_DIRECTION_UP.ordinal()] = 1;
        $EnumSwitchMapping$0[SortDirectionType.SORT_DIRECTION_DOWN.ordinal()] = 2;
    }
}
