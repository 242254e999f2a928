package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.view.main.MainActivity;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2={"<anonymous>", "", "Lorg/koin/core/module/Module;", "invoke"})
final class MainKoinModule extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final MainKoinModule INSTANCE = new MainKoinModule();

    MainKoinModule() {
        super(1);
    }

    public final void registerDefinitions(org.koin.core.module.Module receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.scope(new org.koin.core.qualifier.TypeQualifier(Reflection.getOrCreateKotlinClass(MainActivity.class)), DependencyModule.INSTANCE);
        receiver.scope(org.koin.core.qualifier.QualifierKt.named("OPTION_MASTER"), OptionsMasterModuleDef.INSTANCE);
        receiver.scope(org.koin.core.qualifier.QualifierKt.named("PRODUCTS"), ProductsModule.instance);
        receiver.scope(org.koin.core.qualifier.QualifierKt.named("MARKET_OPERATION_ORDER_MODIFY"), OrderModule.instance);
        receiver.scope(org.koin.core.qualifier.QualifierKt.named("MARKET_OPERATION_POSITION_MODIFY"), PositionModule.instance);
        receiver.scope(org.koin.core.qualifier.QualifierKt.named("MARKET_OPERATION_ORDER_ENTRY"), OrderEntryScopeModule.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj) {
        registerDefinitions((org.koin.core.module.Module) obj);
        return Unit.INSTANCE;
    }
}
