package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\f\n\u0000\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0000\u0010\u0000\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n¢\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "", "invoke"})
final class EmptyStringListProvider2 extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyStringListProvider2 INSTANCE = new EmptyStringListProvider2();

    EmptyStringListProvider2() {
        super(0);
    }

    public final List<String> provide() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public Object invoke() {
        return provide();
    }
}
