package com.lorrerel.view.main.alerts2;

import com.lorrerel.core.storage.settings.AppSettings;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\b\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"})
final class TaLastOnlyGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final com.lorrerel.view.main.alerts2.TaLastOnlyGetter INSTANCE = new com.lorrerel.view.main.alerts2.TaLastOnlyGetter();
    
    TaLastOnlyGetter() {
        super(0);
    }
    
    public final boolean isTaLastOnly() {
        return AppSettings.Companion.getTradingCentral().getTaLastOnly();
    }

    @java.lang.Override()
    public java.lang.Object invoke() {
        return isTaLastOnly();
    }
}
