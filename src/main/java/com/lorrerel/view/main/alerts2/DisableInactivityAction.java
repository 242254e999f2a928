package com.lorrerel.view.main.alerts2;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.models.data.ChangeInactivityPeriodSetting;
import com.lorrerel.core.models.data.ChangeSettings;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"})
final class DisableInactivityAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final com.lorrerel.view.main.alerts2.DisableInactivityAction INSTANCE = new DisableInactivityAction();
    
    DisableInactivityAction() {
        super(0);
    }
    
    public final void disableInactivity() {
        AppSession.INSTANCE.setInactivityPeriodDisabled(false);
        EventBus.INSTANCE.post(new ChangeInactivityPeriodSetting(false));
        EventBus.INSTANCE.post(new ChangeSettings());
    }

    @Override
    public Unit invoke() {
        disableInactivity();
        return Unit.INSTANCE;
    }
}
