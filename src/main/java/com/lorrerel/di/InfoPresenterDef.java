package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;

import com.lorrerel.core.models.processors.PrepareSymbolInfoFields;
import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.symbolinfo.InfoPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/symbolInfo/InfoPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class InfoPresenterDef extends Lambda<InfoPresenter> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, InfoPresenter> {
    public static final InfoPresenterDef INSTANCE = new InfoPresenterDef();

    InfoPresenterDef() {
        super(2);
    }

    @Override
    public final InfoPresenter invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        org.koin.core.qualifier.Qualifier qualifier = null;
        kotlin.jvm.functions.Function0 parametersDefinition = null;
        return new InfoPresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), qualifier, parametersDefinition), (PrepareSymbolInfoFields) scope.get(Reflection.getOrCreateKotlinClass(PrepareSymbolInfoFields.class), qualifier, parametersDefinition));
    }
}
