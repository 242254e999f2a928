package com.lorrerel.view.main.alerts2;

import com.lorrerel.core.storage.settings.AppSettings;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "Lcom/lorrerel/utils/enums/ETATerm;", "invoke"})
final class TermGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final com.lorrerel.view.main.alerts2.TermGetter INSTANCE = new com.lorrerel.view.main.alerts2.TermGetter();
    
    TermGetter() {
        super(0);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.lorrerel.utils.enums.ETATerm getTerm() {
        return AppSettings.Companion.getTradingCentral().getTerm();
    }

    @java.lang.Override()
    public java.lang.Object invoke() {
        return getTerm();
    }
}
