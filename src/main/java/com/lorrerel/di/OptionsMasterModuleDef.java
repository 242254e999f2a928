package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.view.main.enummap.OptionsMasterChartPresenter;
import com.lorrerel.view.main.optionMaster.options.OptionsMasterPresenter;

import java.util.List;

import org.koin.core.definition.Options;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class OptionsMasterModuleDef extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final OptionsMasterModuleDef INSTANCE = new OptionsMasterModuleDef();

    OptionsMasterModuleDef() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        defineDefinitions((org.koin.dsl.ScopeSet) obj);
        return Unit.INSTANCE;
    }

    public final void defineDefinitions(org.koin.dsl.ScopeSet scopeDsl) {
        Intrinsics.checkParameterIsNotNull(scopeDsl, "$receiver");
        kotlin.jvm.functions.Function2 presenterDefinition = OptionsMasterPresenterDef.INSTANCE;
        org.koin.core.qualifier.Qualifier qualifier = null;
        org.koin.core.definition.DefinitionFactory definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition scopeDefinition = scopeDsl.createDefinition();
        Options options = new Options(false, false);
        List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl, KoinDefinitions.bean(scopeDefinition, Reflection.getOrCreateKotlinClass(OptionsMasterPresenter.class), qualifier, presenterDefinition, org.koin.core.definition.Kind.Single, secondaryTypes, options));
        kotlin.jvm.functions.Function2 chartPresenterDefinition = OptionsMasterChartPresenterDef.INSTANCE;
        definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl, KoinDefinitions.bean(scopeDefinition, Reflection.getOrCreateKotlinClass(OptionsMasterChartPresenter.class), qualifier, chartPresenterDefinition, org.koin.core.definition.Kind.Single, secondaryTypes, options));
    }
}
