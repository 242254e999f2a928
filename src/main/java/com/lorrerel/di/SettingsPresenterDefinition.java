package com.lorrerel.di;

import android.content.Context;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.settings.SettingsPresenter;
import com.lorrerel.view.main.alerts2.AlertsSettings;
import com.lorrerel.view.main.alerts2.ConfirmationSettings;
import com.lorrerel.view.main.alerts2.DefaultSettings;
import com.lorrerel.view.main.alerts2.OtherSettings;
import com.lorrerel.view.main.alerts2.TradingCentralSettings;
import com.lorrerel.view.main.analyzersettings.AnalyzerSettings;
import com.lorrerel.view.main.analyzersettings.CalculationSettings;
import com.lorrerel.view.main.settings.settingsObject.optionMaster.FieldEditorSettings;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/settings/SettingsPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class SettingsPresenterDefinition extends Lambda<SettingsPresenter> implements Function2<Scope, DefinitionParameters, SettingsPresenter> {
    public static final SettingsPresenterDefinition INSTANCE = new SettingsPresenterDefinition();

    SettingsPresenterDefinition() {
        super(2);
    }

    @Override
    public final SettingsPresenter invoke(Scope $receiver, DefinitionParameters it) {
        // Lookups below use no qualifier and no definition parameters
        Qualifier qualifier = null;
        Function0 parameters = null;
        MainRouter mainRouter = (MainRouter) $receiver.get(Reflection.getOrCreateKotlinClass(MainRouter.class), qualifier, parameters);
        Context context = ModuleExtKt.androidContext($receiver);
        ConfirmationSettings confirmationSettings = (ConfirmationSettings) $receiver.get(Reflection.getOrCreateKotlinClass(ConfirmationSettings.class), qualifier, parameters);
        DefaultSettings defaultSettings = (DefaultSettings) $receiver.get(Reflection.getOrCreateKotlinClass(DefaultSettings.class), qualifier, parameters);
        TradingCentralSettings tradingCentralSettings = (TradingCentralSettings) $receiver.get(Reflection.getOrCreateKotlinClass(TradingCentralSettings.class), qualifier, parameters);
        OtherSettings otherSettings = (OtherSettings) $receiver.get(Reflection.getOrCreateKotlinClass(OtherSettings.class), qualifier, parameters);
        AlertsSettings alertsSettings = (AlertsSettings) $receiver.get(Reflection.getOrCreateKotlinClass(AlertsSettings.class), qualifier, parameters);
        FieldEditorSettings fieldEditorSettings = (FieldEditorSettings) $receiver.get(Reflection.getOrCreateKotlinClass(FieldEditorSettings.class), qualifier, parameters);
        CalculationSettings calculationSettings = (CalculationSettings) $receiver.get(Reflection.getOrCreateKotlinClass(CalculationSettings.class), qualifier, parameters);
        return new SettingsPresenter(mainRouter, context, confirmationSettings, defaultSettings, otherSettings, alertsSettings, fieldEditorSettings, calculationSettings, (AnalyzerSettings) $receiver.get(Reflection.getOrCreateKotlinClass(AnalyzerSettings.class), qualifier, parameters), tradingCentralSettings);
    }
}
