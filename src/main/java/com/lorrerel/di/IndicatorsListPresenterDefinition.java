package com.lorrerel.di;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.lorrerel.view.main.chart.ChartPresenter;
import com.lorrerel.view.main.chart.indicatorlist.IndicatorsListPresenter;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/chart/chartMenu/indicatorsList/IndicatorsListPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class IndicatorsListPresenterDefinition extends Lambda<IndicatorsListPresenter> implements Function2<Scope, DefinitionParameters, IndicatorsListPresenter> {
    public static final IndicatorsListPresenterDefinition INSTANCE = new IndicatorsListPresenterDefinition();

    IndicatorsListPresenterDefinition() {
        super(2);
    }

    @Override
    public final IndicatorsListPresenter invoke(Scope $receiver, DefinitionParameters it) {
        // Lookup below uses no qualifier and no definition parameters
        Qualifier qualifier = null;
        Function0 parameters = null;
        return new IndicatorsListPresenter((ChartPresenter) $receiver.get(Reflection.getOrCreateKotlinClass(ChartPresenter.class), qualifier, parameters));
    }
}
