package com.lorrerel.di;

import com.lorrerel.core.models.processors.portfolio.PortfolioReturnMaker;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "Lcom/lorrerel/core/models/processors/portfolio/PortfolioReturnMaker;", "Lorg/koin/core/scope/Scope;",
        "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class PortfolioReturnMakerDefinition
        extends kotlin.jvm.internal.Lambda<PortfolioReturnMaker>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PortfolioReturnMaker> {
    public static final PortfolioReturnMakerDefinition instance = new PortfolioReturnMakerDefinition();

    PortfolioReturnMakerDefinition() {
        super(2);
    }

    @Override
    public final PortfolioReturnMaker invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parameters, "it");
        return new PortfolioReturnMaker(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope));
    }
}
