package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;

import com.lorrerel.core.models.processors.portfolio.PrepareMetricsFields;
import com.lorrerel.view.main.portfolioManager.metrics.PortfolioMetricsPresenter;
import com.lorrerel.view.main.portfolioManager.metrics.lookup.PortfolioMetricsLookupPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/portfolioManager/metrics/lookup/PortfolioMetricsLookupPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class MetricsLookupPresenterDefinition extends Lambda<PortfolioMetricsLookupPresenter>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PortfolioMetricsLookupPresenter> {
    public static final MetricsLookupPresenterDefinition instance = new MetricsLookupPresenterDefinition();

    MetricsLookupPresenterDefinition() {
        super(2);
    }

    @Override
    public final PortfolioMetricsLookupPresenter invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        org.koin.core.qualifier.Qualifier qualifier = null;
        kotlin.jvm.functions.Function0 parameters = null;
        return new PortfolioMetricsLookupPresenter((PrepareMetricsFields) receiver.get(Reflection.getOrCreateKotlinClass(PrepareMetricsFields.class), qualifier, parameters), (PortfolioMetricsPresenter) receiver.get(Reflection.getOrCreateKotlinClass(PortfolioMetricsPresenter.class), qualifier, parameters));
    }
}
