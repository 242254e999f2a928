package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.view.main.portfolioaccount.PortfolioAccountPresenter;
import com.lorrerel.view.main.portfolioManager.growth.PortfolioGrowthPresenter;
import com.lorrerel.view.main.portfoliogrowthchart.PortfolioGrowthChartPresenter;
import com.lorrerel.view.main.portfolioManager.metrics.PortfolioMetricsPresenter;
import com.lorrerel.view.main.portfoliometrics.assetlist.PortfolioMetricsAssetsPresenter;
import com.lorrerel.view.main.portfolioManager.metrics.lookup.PortfolioMetricsLookupPresenter;
import com.lorrerel.view.main.portfolioManager.performance.PortfolioPerformancePresenter;
import com.lorrerel.view.main.sortmapping.performance.PortfolioPerformanceChartPresenter;
import com.lorrerel.view.main.portfolioManager.returns.PortfolioReturnsPresenter;
import com.lorrerel.view.main.portfolioreturns.chart.PortfolioReturnsChartPresenter;

import java.util.List;

import org.koin.core.definition.Options;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class PortfolioScopeDefinition extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final PortfolioScopeDefinition instance = new PortfolioScopeDefinition();

    PortfolioScopeDefinition() {
        super(1);
    }

    // Registers every portfolio presenter as a single instance within the scope.
    public final void defineScope(org.koin.dsl.ScopeSet receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        kotlin.jvm.functions.Function2 factory;
        org.koin.core.definition.DefinitionFactory definitions;
        org.koin.core.scope.ScopeDefinition scopeDefinition;
        Options options;
        org.koin.core.definition.Kind kind;
        List list;
        factory = AccountPresenterDefinition.instance;
        org.koin.core.qualifier.Qualifier qualifier = null;
        kind = org.koin.core.definition.Kind.Single;
        definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        scopeDefinition = receiver.createDefinition();
        options = new Options(false, false);
        list = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver, KoinDefinitions.bean(scopeDefinition, Reflection.getOrCreateKotlinClass(PortfolioAccountPresenter.class), qualifier, factory, kind, list, options));
        factory = PerformancePresenterDefinition.instance;
        kind = org.koin.core.definition.Kind.Single;
        definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        scopeDefinition = receiver.createDefinition();
        options = new Options(false, false);
        list = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver, KoinDefinitions.bean(scopeDefinition, Reflection.getOrCreateKotlinClass(PortfolioPerformancePresenter.class), qualifier, factory, kind, list, options));
        factory = PerformanceChartPresenterDefinition.instance;
        kind = org.koin.core.definition.Kind.Single;
        definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        scopeDefinition = receiver.createDefinition();
        options = new Options(false, false);
        list = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver, KoinDefinitions.bean(scopeDefinition, Reflection.getOrCreateKotlinClass(PortfolioPerformanceChartPresenter.class), qualifier, factory, kind, list, options));
        factory = ReturnsPresenterDefinition.instance;
        kind = org.koin.core.definition.Kind.Single;
        definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        scopeDefinition = receiver.createDefinition();
        options = new Options(false, false);
        list = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver, KoinDefinitions.bean(scopeDefinition, Reflection.getOrCreateKotlinClass(PortfolioReturnsPresenter.class), qualifier, factory, kind, list, options));
        factory = ReturnsChartPresenterDefinition.instance;
        kind = org.koin.core.definition.Kind.Single;
        definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        scopeDefinition = receiver.createDefinition();
        options = new Options(false, false);
        list = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver, KoinDefinitions.bean(scopeDefinition, Reflection.getOrCreateKotlinClass(PortfolioReturnsChartPresenter.class), qualifier, factory, kind, list, options));
        factory = GrowthChartPresenterDefinition.instance;
        kind = org.koin.core.definition.Kind.Single;
        definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        scopeDefinition = receiver.createDefinition();
        options = new Options(false, false);
        list = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver, KoinDefinitions.bean(scopeDefinition, Reflection.getOrCreateKotlinClass(PortfolioGrowthChartPresenter.class), qualifier, factory, kind, list, options));
        factory = GrowthPresenterDefinition.instance;
        kind = org.koin.core.definition.Kind.Single;
        definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        scopeDefinition = receiver.createDefinition();
        options = new Options(false, false);
        list = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver, KoinDefinitions.bean(scopeDefinition, Reflection.getOrCreateKotlinClass(PortfolioGrowthPresenter.class), qualifier, factory, kind, list, options));
        factory = MetricsPresenterDefinition.instance;
        kind = org.koin.core.definition.Kind.Single;
        definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        scopeDefinition = receiver.createDefinition();
        options = new Options(false, false);
        list = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver, KoinDefinitions.bean(scopeDefinition, Reflection.getOrCreateKotlinClass(PortfolioMetricsPresenter.class), qualifier, factory, kind, list, options));
        factory = MetricsAssetsPresenterDefinition.instance;
        kind = org.koin.core.definition.Kind.Single;
        definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        scopeDefinition = receiver.createDefinition();
        options = new Options(false, false);
        list = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver, KoinDefinitions.bean(scopeDefinition, Reflection.getOrCreateKotlinClass(PortfolioMetricsAssetsPresenter.class), qualifier, factory, kind, list, options));
        factory = MetricsLookupPresenterDefinition.instance;
        kind = org.koin.core.definition.Kind.Single;
        definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        scopeDefinition = receiver.createDefinition();
        options = new Options(false, false);
        list = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver, KoinDefinitions.bean(scopeDefinition, Reflection.getOrCreateKotlinClass(PortfolioMetricsLookupPresenter.class), qualifier, factory, kind, list, options));
    }

    @Override
    public Object invoke(Object p) {
        defineScope((org.koin.dsl.ScopeSet) p);
        return Unit.INSTANCE;
    }
}
