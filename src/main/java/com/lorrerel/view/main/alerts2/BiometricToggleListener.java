package com.lorrerel.view.main.alerts2;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.models.data.ChangeBiometricEvent;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "", "invoke"})
final class BiometricToggleListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> {
    public static final com.lorrerel.view.main.alerts2.BiometricToggleListener INSTANCE = new BiometricToggleListener();
    
    BiometricToggleListener() {
        super(1);
    }
    
    public final void onBiometricToggled(boolean it) {
        EventBus.INSTANCE.post(new ChangeBiometricEvent(it));
    }

    @Override
    public Unit invoke(Boolean it) {
        onBiometricToggled(it);
        return Unit.INSTANCE;
    }
}
