package com.lorrerel.view.main.alert;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
final class OrderParamsDefaultProvider extends Lambda implements Function0 {
    public static final OrderParamsDefaultProvider INSTANCE;

    public final String provide() {
        return "";
    }

    OrderParamsDefaultProvider() {
        super(0);
    }

    static {
        OrderParamsDefaultProvider instance = new OrderParamsDefaultProvider();
        INSTANCE = instance;
    }

    @Override
    public Object invoke() {
        return this.provide();
    }
}
