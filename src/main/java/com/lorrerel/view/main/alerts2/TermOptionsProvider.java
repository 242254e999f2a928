package com.lorrerel.view.main.alerts2;

import com.lorrerel.utils.enums.ETATerm;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lcom/lorrerel/utils/enums/ETATerm;", "invoke"})
final class TermOptionsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final com.lorrerel.view.main.alerts2.TermOptionsProvider INSTANCE = new com.lorrerel.view.main.alerts2.TermOptionsProvider();
    
    TermOptionsProvider() {
        super(0);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.lorrerel.utils.enums.ETATerm> getTermOptions() {
        return ArraysKt.toList(ETATerm.values());
    }

    @java.lang.Override()
    public java.lang.Object invoke() {
        return getTermOptions();
    }
}
