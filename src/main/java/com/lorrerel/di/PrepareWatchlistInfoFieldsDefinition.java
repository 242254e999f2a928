package com.lorrerel.di;

import android.content.Context;

import com.lorrerel.core.models.processors.PrepareWatchlistInfoFields;
import com.lorrerel.core.processors.WatchlistInfoMaker;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "Lcom/lorrerel/core/models/processors/PrepareWatchlistInfoFields;", "Lorg/koin/core/scope/Scope;",
        "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class PrepareWatchlistInfoFieldsDefinition
        extends kotlin.jvm.internal.Lambda<PrepareWatchlistInfoFields>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PrepareWatchlistInfoFields> {
    public static final PrepareWatchlistInfoFieldsDefinition instance = new PrepareWatchlistInfoFieldsDefinition();

    PrepareWatchlistInfoFieldsDefinition() {
        super(2);
    }

    @Override
    public final PrepareWatchlistInfoFields invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parameters, "it");
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(scope);
        WatchlistInfoMaker watchlistInfoMaker = (WatchlistInfoMaker) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WatchlistInfoMaker.class), null, null);
        return new PrepareWatchlistInfoFields(context, watchlistInfoMaker);
    }
}
