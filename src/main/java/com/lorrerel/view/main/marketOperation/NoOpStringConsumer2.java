package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u000e\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\u000e\n\u0000\u0010\u0000\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n¢\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "", "invoke"})
final class NoOpStringConsumer2 extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpStringConsumer2 INSTANCE = new NoOpStringConsumer2();

    NoOpStringConsumer2() {
        super(1);
    }

    public final void accept(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    @Override
    public Object invoke(Object p1) {
        accept((String) p1);
        return Unit.INSTANCE;
    }
}
