package com.lorrerel.view.main.marketOperation;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "", "invoke"})
final class EmptyStringListSupplier2 extends Lambda implements Function0 {
    public static final EmptyStringListSupplier2 INSTANCE = new EmptyStringListSupplier2();

    EmptyStringListSupplier2() {
        super(0);
    }

    public final List<String> emptyStringList() {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object invoke() {
        return emptyStringList();
    }
}
