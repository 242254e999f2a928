package com.lorrerel.di;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\"\u0011\u0010\0\u001a\u00020\u0001\u00a2\u0006\b\n\0\u001a\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"settings",
        "Lorg/koin/core/module/Module;", "getSettings", "()Lorg/koin/core/module/Module;", "app_SampleRelease"})
public final class SettingsModuleKt
{
    private static final org.koin.core.module.Module settings = org.koin.dsl.ModuleKt.module(false, false, MainActivityScopeModule.instance);

    public static final org.koin.core.module.Module getSettings() {
        return settings;
    }
}
