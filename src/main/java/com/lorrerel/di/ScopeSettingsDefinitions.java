package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;
import c.y;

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

import org.koin.a.b.f;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class ScopeSettingsDefinitions extends m implements c.g.a.b_2
{
    public static final ScopeSettingsDefinitions instance;

    ScopeSettingsDefinitions() {
        super(1);
    }

    // Registers every settings object as a single definition of the scope
    public final void registerDefinitions(final org.koin.b.b_2 $receiver) {
        l.b($receiver, "$receiver");
        final c.g.a.m chartDefinition = (c.g.a.m) ChartSettingsDefinition.instance;
        final org.koin.a.h.a_2 qualifier = (org.koin.a.h.a_2) null;
        final org.koin.a.b.d chartDefinitions = org.koin.a.b.d.a;
        final org.koin.a.j.c_2 chartScope = $receiver.a();
        final f chartOptions = new f(false, false);
        final List chartTypes = c.a.m.a();
        org.koin.a.j.c_2.a(chartScope,
                new org.koin.a.b.a_2(chartScope, v.a(ChartSettings.class), qualifier, chartDefinition,
                org.koin.a.b.e.Single, chartTypes, chartOptions, null, null, 384, null), false, 2, null);
        final c.g.a.m confirmationDefinition = (c.g.a.m) ConfirmationSettingsDefinition.instance;
        final org.koin.a.b.d confirmationDefinitions = org.koin.a.b.d.a;
        final org.koin.a.j.c_2 confirmationScope = $receiver.a();
        final f confirmationOptions = new f(false, false);
        final List confirmationTypes = c.a.m.a();
        org.koin.a.j.c_2.a(confirmationScope,
                new org.koin.a.b.a_2(confirmationScope, v.a(ConfirmationSettings.class), qualifier, confirmationDefinition,
                org.koin.a.b.e.Single, confirmationTypes, confirmationOptions, null, null, 384, null), false, 2, null);
        final c.g.a.m alertsDefinition = (c.g.a.m) AlertsSettingsDefinition.instance;
        final org.koin.a.b.d alertsDefinitions = org.koin.a.b.d.a;
        final org.koin.a.j.c_2 alertsScope = $receiver.a();
        final f alertsOptions = new f(false, false);
        final List alertsTypes = c.a.m.a();
        org.koin.a.j.c_2.a(alertsScope,
                new org.koin.a.b.a_2(alertsScope, v.a(AlertsSettings.class), qualifier, alertsDefinition,
                org.koin.a.b.e.Single, alertsTypes, alertsOptions, null, null, 384, null), false, 2, null);
        final c.g.a.m chartAlertsDefinition = (c.g.a.m) ChartAlertsSettingsDefinition.instance;
        final org.koin.a.b.d chartAlertsDefinitions = org.koin.a.b.d.a;
        final org.koin.a.j.c_2 chartAlertsScope = $receiver.a();
        final f chartAlertsOptions = new f(false, false);
        final List chartAlertsTypes = c.a.m.a();
        org.koin.a.j.c_2.a(chartAlertsScope,
                new org.koin.a.b.a_2(chartAlertsScope, v.a(ChartAlertsSettings.class), qualifier, chartAlertsDefinition,
                org.koin.a.b.e.Single, chartAlertsTypes, chartAlertsOptions, null, null, 384, null), false, 2, null);
        final c.g.a.m otherDefinition = (c.g.a.m) OtherSettingsDefinition.instance;
        final org.koin.a.b.d otherDefinitions = org.koin.a.b.d.a;
        final org.koin.a.j.c_2 otherScope = $receiver.a();
        final f otherOptions = new f(false, false);
        final List otherTypes = c.a.m.a();
        org.koin.a.j.c_2.a(otherScope,
                new org.koin.a.b.a_2(otherScope, v.a(OtherSettings.class), qualifier, otherDefinition,
                org.koin.a.b.e.Single, otherTypes, otherOptions, null, null, 384, null), false, 2, null);
        final c.g.a.m defaultDefinition = (c.g.a.m) DefaultSettingsDefinition.instance;
        final org.koin.a.b.d defaultDefinitions = org.koin.a.b.d.a;
        final org.koin.a.j.c_2 defaultScope = $receiver.a();
        final f defaultOptions = new f(false, false);
        final List defaultTypes = c.a.m.a();
        org.koin.a.j.c_2.a(defaultScope,
                new org.koin.a.b.a_2(defaultScope, v.a(DefaultSettings.class), qualifier, defaultDefinition,
                org.koin.a.b.e.Single, defaultTypes, defaultOptions, null, null, 384, null), false, 2, null);
        final c.g.a.m tradingCentralDefinition = (c.g.a.m) TradingCentralSettingsDefinition.instance;
        final org.koin.a.b.d tradingCentralDefinitions = org.koin.a.b.d.a;
        final org.koin.a.j.c_2 tradingCentralScope = $receiver.a();
        final f tradingCentralOptions = new f(false, false);
        final List tradingCentralTypes = c.a.m.a();
        org.koin.a.j.c_2.a(tradingCentralScope,
                new org.koin.a.b.a_2(tradingCentralScope, v.a(TradingCentralSettings.class), qualifier, tradingCentralDefinition,
                org.koin.a.b.e.Single, tradingCentralTypes, tradingCentralOptions, null, null, 384, null), false, 2, null);
        final c.g.a.m fieldEditorDefinition = (c.g.a.m) FieldEditorSettingsDefinition.instance;
        final org.koin.a.b.d fieldEditorDefinitions = org.koin.a.b.d.a;
        final org.koin.a.j.c_2 fieldEditorScope = $receiver.a();
        final f fieldEditorOptions = new f(false, false);
        final List fieldEditorTypes = c.a.m.a();
        org.koin.a.j.c_2.a(fieldEditorScope,
                new org.koin.a.b.a_2(fieldEditorScope, v.a(FieldEditorSettings.class), qualifier, fieldEditorDefinition,
                org.koin.a.b.e.Single, fieldEditorTypes, fieldEditorOptions, null, null, 384, null), false, 2, null);
        final c.g.a.m calculationDefinition = (c.g.a.m) CalculationSettingsDefinition.instance;
        final org.koin.a.b.d calculationDefinitions = org.koin.a.b.d.a;
        final org.koin.a.j.c_2 calculationScope = $receiver.a();
        final f calculationOptions = new f(false, false);
        final List calculationTypes = c.a.m.a();
        org.koin.a.j.c_2.a(calculationScope,
                new org.koin.a.b.a_2(calculationScope, v.a(CalculationSettings.class), qualifier, calculationDefinition,
                org.koin.a.b.e.Single, calculationTypes, calculationOptions, null, null, 384, null), false, 2, null);
        final c.g.a.m analyzerDefinition = (c.g.a.m) AnalyzerSettingsDefinition.instance;
        final org.koin.a.b.d analyzerDefinitions = org.koin.a.b.d.a;
        final org.koin.a.j.c_2 analyzerScope = $receiver.a();
        final f analyzerOptions = new f(false, false);
        final List analyzerTypes = c.a.m.a();
        org.koin.a.j.c_2.a(analyzerScope,
                new org.koin.a.b.a_2(analyzerScope, v.a(AnalyzerSettings.class), qualifier, analyzerDefinition,
                org.koin.a.b.e.Single, analyzerTypes, analyzerOptions, null, null, 384, null), false, 2, null);
    }

    @Override
    public Object invoke(final Object o) {
        this.registerDefinitions((org.koin.b.b_2) o);
        return y.a;
    }

    static {
        instance = new ScopeSettingsDefinitions();
    }
}
