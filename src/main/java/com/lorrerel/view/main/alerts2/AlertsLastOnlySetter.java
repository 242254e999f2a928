package com.lorrerel.view.main.alerts2;

import com.lorrerel.core.storage.settings.AppSettings;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "", "invoke"})
final class AlertsLastOnlySetter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> {
    public static final com.lorrerel.view.main.alerts2.AlertsLastOnlySetter INSTANCE = new com.lorrerel.view.main.alerts2.AlertsLastOnlySetter();
    
    AlertsLastOnlySetter() {
        super(1);
    }
    
    public final void setAlertsLastOnly(boolean it) {
        AppSettings.Companion.getTradingCentral().setAlertsLastOnly(it);
    }

    @java.lang.Override()
    public kotlin.Unit invoke(java.lang.Boolean it) {
        setAlertsLastOnly(it);
        return Unit.INSTANCE;
    }
}
