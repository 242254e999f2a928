package com.lorrerel.view.main.alerts2;

import com.lorrerel.core.storage.settings.AppSettings;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\b\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"})
final class AlertsDaysTextProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final com.lorrerel.view.main.alerts2.AlertsDaysTextProvider INSTANCE = new com.lorrerel.view.main.alerts2.AlertsDaysTextProvider();
    
    AlertsDaysTextProvider() {
        super(0);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getAlertsDaysText() {
        return java.lang.String.valueOf(AppSettings.Companion.getTradingCentral().getAlertsDays());
    }

    @java.lang.Override()
    public java.lang.Object invoke() {
        return getAlertsDaysText();
    }
}
