package com.lorrerel.core.dynobject;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(
        mv = {1, 1, 15},
        d1 = {"\0\b\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"},
        d2 = {"<anonymous>", "", "invoke"}
)
final class ConstantTrueSupplier extends Lambda implements Function0 {
    public static final ConstantTrueSupplier INSTANCE;

    public final boolean computeTrue() {
        return true;
    }

    @Override
    public Object invoke() {
        return this.computeTrue();
    }

    ConstantTrueSupplier() {
        super(0);
    }

    static {
        INSTANCE = new ConstantTrueSupplier();
    }
}
