package com.lorrerel.di;

import com.lorrerel.view.main.MainActivity;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "", "Lorg/koin/core/module/Module;", "invoke"})
final class MainActivityBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final MainActivityBlock instance = new MainActivityBlock();

    MainActivityBlock() {
        super(1);
    }

    public final void defineActivity(org.koin.core.module.Module module) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(module, "$receiver");
        // Scope bound to MainActivity, filled by ScopeDefinitionBlock
        module.scope(new org.koin.core.qualifier.TypeQualifier(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MainActivity.class)),
                ScopeDefinitionBlock.instance);
    }

    @Override
    public Object invoke(Object receiver) {
        defineActivity((org.koin.core.module.Module) receiver);
        return kotlin.Unit.INSTANCE;
    }
}
