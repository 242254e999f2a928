package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\b\n\u0000\n\u0002\u0010\u000e\n\u0000\u0010\u0000\u001a\u00020\u0001H\n¢\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"})
final class EmptyStringProvider2 extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyStringProvider2 INSTANCE = new EmptyStringProvider2();

    EmptyStringProvider2() {
        super(0);
    }

    public final String provide() {
        return "";
    }

    @Override
    public Object invoke() {
        return provide();
    }
}
