package com.lorrerel.di;

import android.content.Context;

import com.lorrerel.core.processors.SymbolInfoMaker;
import com.lorrerel.core.models.processors.PrepareSymbolInfoFields;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "Lcom/lorrerel/core/models/processors/PrepareSymbolInfoFields;", "Lorg/koin/core/scope/Scope;", "it",
        "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class PrepareSymbolInfoFieldsDefinition extends
        kotlin.jvm.internal.Lambda<PrepareSymbolInfoFields> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PrepareSymbolInfoFields> {
    public static final PrepareSymbolInfoFieldsDefinition instance = new PrepareSymbolInfoFieldsDefinition();

    PrepareSymbolInfoFieldsDefinition() {
        super(2);
    }

    @Override
    public final PrepareSymbolInfoFields invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parameters, "it");
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(scope);
        SymbolInfoMaker symbolInfoMaker = (SymbolInfoMaker) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SymbolInfoMaker.class), null, null);
        return new PrepareSymbolInfoFields(context, symbolInfoMaker);
    }
}
