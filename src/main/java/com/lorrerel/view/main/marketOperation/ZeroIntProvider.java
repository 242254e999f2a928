package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\b\n\u0000\n\u0002\u0010\b\n\u0000\u0010\u0000\u001a\u00020\u0001H\n¢\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"})
final class ZeroIntProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ZeroIntProvider INSTANCE = new ZeroIntProvider();

    ZeroIntProvider() {
        super(0);
    }

    public final int provide() {
        return 0;
    }

    @Override
    public Object invoke() {
        return provide();
    }
}
