package com.lorrerel.core.dynobject;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(
        mv = {1, 1, 15},
        d1 = {"\0\n\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001\"\u0004\b\0\u0010\u0002H\n\u00a2\u0006\u0002\b\u0003"},
        d2 = {"<anonymous>", "", "T", "invoke"}
)
final class GenericAlwaysTrueSupplier extends Lambda implements Function0 {
    public static final GenericAlwaysTrueSupplier INSTANCE;

    public final boolean computeTrue() {
        return true;
    }

    @Override
    public Object invoke() {
        return this.computeTrue();
    }

    GenericAlwaysTrueSupplier() {
        super(0);
    }

    static {
        INSTANCE = new GenericAlwaysTrueSupplier();
    }
}
