package com.lorrerel.view.main.alerts2;

import com.lorrerel.profinanceapi.ServerApi;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\b\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"})
final class DemoAccountCheck extends kotlin.jvm.internal.Lambda<java.lang.Boolean> implements kotlin.jvm.functions.Function0<java.lang.Boolean> {
    public static final com.lorrerel.view.main.alerts2.DemoAccountCheck INSTANCE = new DemoAccountCheck();
    
    DemoAccountCheck() {
        super(0);
    }
    
    public final boolean isDemoAccount() {
        return ServerApi.INSTANCE.getSession().getState() == 2;
    }

    @Override
    public Boolean invoke() {
        return isDemoAccount();
    }
}
