package com.lorrerel.view.main.returns;

import com.lorrerel.utils.enums.SortDirectionType;

public final class ReturnsSortDirectionWhenMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[SortDirectionType.values().length];

    static {
        $EnumSwitchMapping$0[SortDirectionType.SORT_DIRECTION_DOWN.ordinal()] = 1;
        $EnumSwitchMapping$0[SortDirectionType.SORT_DIRECTION_UP.ordinal()] = 2;
    }
}
