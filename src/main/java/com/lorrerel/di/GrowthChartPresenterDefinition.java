package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.view.main.portfoliogrowthchart.PortfolioGrowthChartPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/portfolioManager/growth/chart/PortfolioGrowthChartPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class GrowthChartPresenterDefinition extends Lambda<PortfolioGrowthChartPresenter>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PortfolioGrowthChartPresenter> {
    public static final GrowthChartPresenterDefinition instance = new GrowthChartPresenterDefinition();

    GrowthChartPresenterDefinition() {
        super(2);
    }

    @Override
    public final PortfolioGrowthChartPresenter invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new PortfolioGrowthChartPresenter();
    }
}
