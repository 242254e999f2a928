package com.lorrerel.core.dynobject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

@Metadata(
        mv = {1, 1, 15},
        d1 = {"\0\u0010\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\0\u0010\0\u001a\u00020\u0001\"\u0004\b\0\u0010\u00022\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005"},
        d2 = {"<anonymous>", "", "T", "it", "", "invoke"}
)
final class ListNotNullConsumer extends Lambda implements Function1 {
    public static final ListNotNullConsumer INSTANCE;

    public final void accept(List it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    @Override
    public Object invoke(Object arg) {
        this.accept((List) arg);
        return Unit.INSTANCE;
    }

    ListNotNullConsumer() {
        super(1);
    }

    static {
        INSTANCE = new ListNotNullConsumer();
    }
}
