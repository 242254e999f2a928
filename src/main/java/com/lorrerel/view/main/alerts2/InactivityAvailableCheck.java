package com.lorrerel.view.main.alerts2;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\b\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"})
final class InactivityAvailableCheck extends kotlin.jvm.internal.Lambda<java.lang.Boolean> implements kotlin.jvm.functions.Function0<java.lang.Boolean> {
    public static final com.lorrerel.view.main.alerts2.InactivityAvailableCheck INSTANCE = new InactivityAvailableCheck();
    
    InactivityAvailableCheck() {
        super(0);
    }
    
    public final boolean isInactivityAvailable() {
        return AppSession.INSTANCE.isBiometricAuthOn() & !ServerApi.INSTANCE.getSession().isRestricted();
    }

    @Override
    public Boolean invoke() {
        return isInactivityAvailable();
    }
}
