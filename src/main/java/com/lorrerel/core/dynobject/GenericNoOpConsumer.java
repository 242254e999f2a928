package com.lorrerel.core.dynobject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(
        mv = {1, 1, 15},
        d1 = {"\0\n\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\u0010\0\u001a\u00020\u0001\"\u0004\b\0\u0010\u00022\u0006\u0010\u0003\u001a\u0002H\u0002H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005"},
        d2 = {"<anonymous>", "", "T", "it", "invoke", "(Ljava/lang/Object;)V"}
)
final class GenericNoOpConsumer extends Lambda implements Function1 {
    public static final GenericNoOpConsumer INSTANCE;

    public final void accept(Object it) {
    }

    @Override
    public Object invoke(Object arg) {
        this.accept(arg);
        return Unit.INSTANCE;
    }

    GenericNoOpConsumer() {
        super(1);
    }

    static {
        INSTANCE = new GenericNoOpConsumer();
    }
}
