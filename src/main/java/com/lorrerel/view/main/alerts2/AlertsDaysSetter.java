package com.lorrerel.view.main.alerts2;

import com.lorrerel.core.storage.settings.AppSettings;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.text.StringsKt;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "", "invoke"})
final class AlertsDaysSetter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> {
    public static final com.lorrerel.view.main.alerts2.AlertsDaysSetter INSTANCE = new com.lorrerel.view.main.alerts2.AlertsDaysSetter();
    
    AlertsDaysSetter() {
        super(1);
    }
    
    // Text that is not a number is ignored.
    public final void setAlertsDays(@org.jetbrains.annotations.NotNull()
    java.lang.String it) {
        java.lang.Integer days = StringsKt.toIntOrNull(it);
        if (days != null) {
            int value = days.intValue();
            AppSettings.Companion.getTradingCentral().setAlertsDays(value);
        }
    }

    @java.lang.Override()
    public kotlin.Unit invoke(java.lang.String it) {
        setAlertsDays(it);
        return Unit.INSTANCE;
    }
}
