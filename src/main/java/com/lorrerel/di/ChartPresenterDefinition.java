/*
 * A Koin definition function that returns a new ChartPresenter per call, with no dependencies
 * taken from the scope.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.chart.ChartPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the chart screen's ChartPresenter, which its side menus' presenters share. */
final class ChartPresenterDefinition extends Lambda<ChartPresenter> implements Function2<Scope, DefinitionParameters, ChartPresenter> {
    /**
     * No state, so one instance is enough.
     */
    public static final ChartPresenterDefinition INSTANCE = new ChartPresenterDefinition();

    ChartPresenterDefinition() {
        // Arity 2, matching Function2.
        super(2);
    }

    @Override
    public final ChartPresenter invoke(Scope scope, DefinitionParameters parameters) {
        return new ChartPresenter();
    }
}
