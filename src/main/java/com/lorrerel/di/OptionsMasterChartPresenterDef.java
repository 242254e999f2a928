package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;

import com.lorrerel.core.processors.ChartCrosshairFieldsPreparer;
import com.lorrerel.core.processors.PrepareQuoteInfoFields;
import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.enummap.OptionsMasterChartPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/optionMaster/optionChart/OptionsMasterChartPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class OptionsMasterChartPresenterDef extends Lambda<OptionsMasterChartPresenter> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, OptionsMasterChartPresenter> {
    public static final OptionsMasterChartPresenterDef INSTANCE = new OptionsMasterChartPresenterDef();

    OptionsMasterChartPresenterDef() {
        super(2);
    }

    @Override
    public final OptionsMasterChartPresenter invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        org.koin.core.qualifier.Qualifier qualifier = null;
        kotlin.jvm.functions.Function0 parametersDefinition = null;
        return new OptionsMasterChartPresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), qualifier, parametersDefinition), org.koin.android.ext.koin.ModuleExtKt.androidContext(scope), (PrepareQuoteInfoFields) scope.get(Reflection.getOrCreateKotlinClass(PrepareQuoteInfoFields.class), qualifier, parametersDefinition), (ChartCrosshairFieldsPreparer) scope.get(Reflection.getOrCreateKotlinClass(ChartCrosshairFieldsPreparer.class), qualifier, parametersDefinition));
    }
}
