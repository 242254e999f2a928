package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.view.main.portfolioreturns.chart.PortfolioReturnsChartPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/portfolioManager/returns/chart/PortfolioReturnsChartPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class ReturnsChartPresenterDefinition extends Lambda<PortfolioReturnsChartPresenter>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PortfolioReturnsChartPresenter> {
    public static final ReturnsChartPresenterDefinition instance = new ReturnsChartPresenterDefinition();

    ReturnsChartPresenterDefinition() {
        super(2);
    }

    @Override
    public final PortfolioReturnsChartPresenter invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new PortfolioReturnsChartPresenter();
    }
}
