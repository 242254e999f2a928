package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.view.main.MainActivity;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "", "Lorg/koin/core/module/Module;", "invoke"})
final class MainActivityScopeModule extends Lambda implements kotlin.jvm.functions.Function1
{
    public static final MainActivityScopeModule instance;

    MainActivityScopeModule() {
        super(1);
    }

    public final void declareMainActivity(final org.koin.core.module.Module $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.scope(new org.koin.core.qualifier.TypeQualifier(Reflection.getOrCreateKotlinClass(MainActivity.class)), ScopeSettingsDefinitions.instance);
    }

    @Override
    public Object invoke(final Object o) {
        this.declareMainActivity((org.koin.core.module.Module) o);
        return Unit.INSTANCE;
    }

    static {
        instance = new MainActivityScopeModule();
    }
}
