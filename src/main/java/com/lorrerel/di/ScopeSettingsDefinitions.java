package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.view.main.alerts2.AlertsSettings;
import com.lorrerel.view.main.settings.settingsObject.ChartAlertsSettings;
import com.lorrerel.view.main.alerts2.ChartSettings;
import com.lorrerel.view.main.alerts2.ConfirmationSettings;
import com.lorrerel.view.main.alerts2.DefaultSettings;
import com.lorrerel.view.main.alerts2.OtherSettings;
import com.lorrerel.view.main.alerts2.TradingCentralSettings;
import com.lorrerel.view.main.analyzersettings.AnalyzerSettings;
import com.lorrerel.view.main.analyzersettings.CalculationSettings;
import com.lorrerel.view.main.settings.settingsObject.optionMaster.FieldEditorSettings;

import java.util.List;

import org.koin.core.definition.Options;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class ScopeSettingsDefinitions extends Lambda implements kotlin.jvm.functions.Function1
{
    public static final ScopeSettingsDefinitions instance;

    ScopeSettingsDefinitions() {
        super(1);
    }

    // Registers every settings object as a single definition of the scope
    public final void registerDefinitions(final org.koin.dsl.ScopeSet $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        final kotlin.jvm.functions.Function2 chartDefinition = ChartSettingsDefinition.instance;
        final org.koin.core.qualifier.Qualifier qualifier = null;
        final org.koin.core.definition.DefinitionFactory chartDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        final org.koin.core.scope.ScopeDefinition chartScope = $receiver.createDefinition();
        final Options chartOptions = new Options(false, false);
        final List chartTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save($receiver,
                KoinDefinitions.bean(chartScope, Reflection.getOrCreateKotlinClass(ChartSettings.class), qualifier, chartDefinition,
                org.koin.core.definition.Kind.Single, chartTypes, chartOptions));
        final kotlin.jvm.functions.Function2 confirmationDefinition = ConfirmationSettingsDefinition.instance;
        final org.koin.core.definition.DefinitionFactory confirmationDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        final org.koin.core.scope.ScopeDefinition confirmationScope = $receiver.createDefinition();
        final Options confirmationOptions = new Options(false, false);
        final List confirmationTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save($receiver,
                KoinDefinitions.bean(confirmationScope, Reflection.getOrCreateKotlinClass(ConfirmationSettings.class), qualifier, confirmationDefinition,
                org.koin.core.definition.Kind.Single, confirmationTypes, confirmationOptions));
        final kotlin.jvm.functions.Function2 alertsDefinition = AlertsSettingsDefinition.instance;
        final org.koin.core.definition.DefinitionFactory alertsDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        final org.koin.core.scope.ScopeDefinition alertsScope = $receiver.createDefinition();
        final Options alertsOptions = new Options(false, false);
        final List alertsTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save($receiver,
                KoinDefinitions.bean(alertsScope, Reflection.getOrCreateKotlinClass(AlertsSettings.class), qualifier, alertsDefinition,
                org.koin.core.definition.Kind.Single, alertsTypes, alertsOptions));
        final kotlin.jvm.functions.Function2 chartAlertsDefinition = ChartAlertsSettingsDefinition.instance;
        final org.koin.core.definition.DefinitionFactory chartAlertsDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        final org.koin.core.scope.ScopeDefinition chartAlertsScope = $receiver.createDefinition();
        final Options chartAlertsOptions = new Options(false, false);
        final List chartAlertsTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save($receiver,
                KoinDefinitions.bean(chartAlertsScope, Reflection.getOrCreateKotlinClass(ChartAlertsSettings.class), qualifier, chartAlertsDefinition,
                org.koin.core.definition.Kind.Single, chartAlertsTypes, chartAlertsOptions));
        final kotlin.jvm.functions.Function2 otherDefinition = OtherSettingsDefinition.instance;
        final org.koin.core.definition.DefinitionFactory otherDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        final org.koin.core.scope.ScopeDefinition otherScope = $receiver.createDefinition();
        final Options otherOptions = new Options(false, false);
        final List otherTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save($receiver,
                KoinDefinitions.bean(otherScope, Reflection.getOrCreateKotlinClass(OtherSettings.class), qualifier, otherDefinition,
                org.koin.core.definition.Kind.Single, otherTypes, otherOptions));
        final kotlin.jvm.functions.Function2 defaultDefinition = DefaultSettingsDefinition.instance;
        final org.koin.core.definition.DefinitionFactory defaultDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        final org.koin.core.scope.ScopeDefinition defaultScope = $receiver.createDefinition();
        final Options defaultOptions = new Options(false, false);
        final List defaultTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save($receiver,
                KoinDefinitions.bean(defaultScope, Reflection.getOrCreateKotlinClass(DefaultSettings.class), qualifier, defaultDefinition,
                org.koin.core.definition.Kind.Single, defaultTypes, defaultOptions));
        final kotlin.jvm.functions.Function2 tradingCentralDefinition = TradingCentralSettingsDefinition.instance;
        final org.koin.core.definition.DefinitionFactory tradingCentralDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        final org.koin.core.scope.ScopeDefinition tradingCentralScope = $receiver.createDefinition();
        final Options tradingCentralOptions = new Options(false, false);
        final List tradingCentralTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save($receiver,
                KoinDefinitions.bean(tradingCentralScope, Reflection.getOrCreateKotlinClass(TradingCentralSettings.class), qualifier, tradingCentralDefinition,
                org.koin.core.definition.Kind.Single, tradingCentralTypes, tradingCentralOptions));
        final kotlin.jvm.functions.Function2 fieldEditorDefinition = FieldEditorSettingsDefinition.instance;
        final org.koin.core.definition.DefinitionFactory fieldEditorDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        final org.koin.core.scope.ScopeDefinition fieldEditorScope = $receiver.createDefinition();
        final Options fieldEditorOptions = new Options(false, false);
        final List fieldEditorTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save($receiver,
                KoinDefinitions.bean(fieldEditorScope, Reflection.getOrCreateKotlinClass(FieldEditorSettings.class), qualifier, fieldEditorDefinition,
                org.koin.core.definition.Kind.Single, fieldEditorTypes, fieldEditorOptions));
        final kotlin.jvm.functions.Function2 calculationDefinition = CalculationSettingsDefinition.instance;
        final org.koin.core.definition.DefinitionFactory calculationDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        final org.koin.core.scope.ScopeDefinition calculationScope = $receiver.createDefinition();
        final Options calculationOptions = new Options(false, false);
        final List calculationTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save($receiver,
                KoinDefinitions.bean(calculationScope, Reflection.getOrCreateKotlinClass(CalculationSettings.class), qualifier, calculationDefinition,
                org.koin.core.definition.Kind.Single, calculationTypes, calculationOptions));
        final kotlin.jvm.functions.Function2 analyzerDefinition = AnalyzerSettingsDefinition.instance;
        final org.koin.core.definition.DefinitionFactory analyzerDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        final org.koin.core.scope.ScopeDefinition analyzerScope = $receiver.createDefinition();
        final Options analyzerOptions = new Options(false, false);
        final List analyzerTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save($receiver,
                KoinDefinitions.bean(analyzerScope, Reflection.getOrCreateKotlinClass(AnalyzerSettings.class), qualifier, analyzerDefinition,
                org.koin.core.definition.Kind.Single, analyzerTypes, analyzerOptions));
    }

    @Override
    public Object invoke(final Object o) {
        this.registerDefinitions((org.koin.dsl.ScopeSet) o);
        return Unit.INSTANCE;
    }

    static {
        instance = new ScopeSettingsDefinitions();
    }
}
