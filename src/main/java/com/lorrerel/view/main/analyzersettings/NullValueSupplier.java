package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0001\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
        "", "invoke"})
final class NullValueSupplier
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final NullValueSupplier INSTANCE;

    static {
        INSTANCE = new NullValueSupplier();
    }

    NullValueSupplier() {
        super(0);
    }

    @Override
    public final Void invoke() {
        return null;
    }
}
