package com.lorrerel.core.dynobject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(
        mv = {1, 1, 15},
        d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"},
        d2 = {"<anonymous>", "", "it", "", "invoke"}
)
final class StringNotNullChecker extends Lambda implements Function1 {
    public static final StringNotNullChecker INSTANCE;

    public final void accept(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    @Override
    public Object invoke(Object arg) {
        this.accept((String) arg);
        return Unit.INSTANCE;
    }

    StringNotNullChecker() {
        super(1);
    }

    static {
        INSTANCE = new StringNotNullChecker();
    }
}
