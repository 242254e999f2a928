/*
 * A Koin definition that builds a ChartSettingsPresenter from two objects resolved in the calling
 * scope: the ChartSettings imported from the alerts2 package and ChartAlertsSettings. The call
 * parameters are not read.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.chart.chartMenu.chartSettings.ChartSettingsPresenter;
import com.lorrerel.view.main.settings.settingsObject.ChartAlertsSettings;
import com.lorrerel.view.main.alerts2.ChartSettings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the chart settings menu's ChartSettingsPresenter from the scope's definitions. */
final class ChartSettingsPresenterDefinition extends Lambda<ChartSettingsPresenter> implements Function2<Scope, DefinitionParameters, ChartSettingsPresenter> {
    /**
     * Stateless, so this instance is reused.
     */
    public static final ChartSettingsPresenterDefinition INSTANCE = new ChartSettingsPresenterDefinition();

    ChartSettingsPresenterDefinition() {
        // Arity 2, for the scope and parameters arguments.
        super(2);
    }

    @Override
    public final ChartSettingsPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // Both lookups pass no qualifier and no parameters, in the order the constructor takes
        // them, so the scope needs an unqualified definition of each.
        return new ChartSettingsPresenter((ChartSettings) scope.get(Reflection.getOrCreateKotlinClass(ChartSettings.class), null, null),
                (ChartAlertsSettings) scope.get(Reflection.getOrCreateKotlinClass(ChartAlertsSettings.class), null, null));
    }
}
