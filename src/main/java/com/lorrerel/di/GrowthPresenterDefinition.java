package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;

import com.lorrerel.core.models.processors.portfolio.PrepareGrowsFields;
import com.lorrerel.view.main.portfolioManager.growth.PortfolioGrowthPresenter;
import com.lorrerel.view.main.portfoliogrowthchart.PortfolioGrowthChartPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/portfolioManager/growth/PortfolioGrowthPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class GrowthPresenterDefinition extends Lambda<PortfolioGrowthPresenter>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PortfolioGrowthPresenter> {
    public static final GrowthPresenterDefinition instance = new GrowthPresenterDefinition();

    GrowthPresenterDefinition() {
        super(2);
    }

    @Override
    public final PortfolioGrowthPresenter invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        org.koin.core.qualifier.Qualifier qualifier = null;
        kotlin.jvm.functions.Function0 parameters = null;
        return new PortfolioGrowthPresenter((PortfolioGrowthChartPresenter) receiver.get(Reflection.getOrCreateKotlinClass(PortfolioGrowthChartPresenter.class), qualifier, parameters), (PrepareGrowsFields) receiver.get(Reflection.getOrCreateKotlinClass(PrepareGrowsFields.class), qualifier, parameters));
    }
}
