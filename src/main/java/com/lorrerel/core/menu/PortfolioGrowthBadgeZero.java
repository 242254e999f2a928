package com.lorrerel.core.menu;

import kotlin.Metadata;

// Default badge provider: always zero.
@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
final class PortfolioGrowthBadgeZero extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PortfolioGrowthBadgeZero INSTANCE = new PortfolioGrowthBadgeZero();

    PortfolioGrowthBadgeZero() {
        super(0);
    }

    public final int getCount() {
        return 0;
    }

    @Override
    public Object invoke() {
        return getCount();
    }
}
