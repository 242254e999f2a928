package com.lorrerel.view.main.alerts2;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0001\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
final class NullOrderTypeGetter extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NullOrderTypeGetter INSTANCE = new NullOrderTypeGetter();

    NullOrderTypeGetter() {
        super(0);
    }

    public final Void getValue() {
        return null;
    }

    public Object invoke() {
        return getValue();
    }
}
