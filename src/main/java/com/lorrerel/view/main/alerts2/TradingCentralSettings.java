package com.lorrerel.view.main.alerts2;

import com.lorrerel.colmex.R;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.utils.enums.ETATerm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata(mv = {1, 1, 15}, d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R!\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00140\u00138FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0017\u0010\u0018\u001a\u0004\b\u0015\u0010\u0016R!\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u00140\u00138FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001b\u0010\u0018\u001a\u0004\b\u001a\u0010\u0016\u00a8\u0006\u001c"}, d2 = {"Lcom/lorrerel/view/main/settings/settingsObject/TradingCentralSettings;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "ALERTS_DAYS", "Lcom/lorrerel/core/models/dynObject/DynamicObject$InputObject;", "ALERTS_LAST_ONLY", "Lcom/lorrerel/core/models/dynObject/DynamicObject$CheckObject;", "CANDLE_DAYS", "CANDLE_LAST_ONLY", "TA_DAYS", "TA_LAST_ONLY", "TA_TERM", "Lcom/lorrerel/core/models/dynObject/DynamicObject$ListObject;", "Lcom/lorrerel/utils/enums/ETATerm;", "TRADING_CENTRAL_HEADER", "Lcom/lorrerel/core/models/dynObject/DynamicObject$TextObject;", "settingsList", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "getSettingsList", "()Ljava/util/List;", "settingsList$delegate", "Lkotlin/Lazy;", "settingsListWithHeader", "getSettingsListWithHeader", "settingsListWithHeader$delegate", "app_ColmexRelease"})
public final class TradingCentralSettings {
    private final android.content.Context appContext;
    private final com.lorrerel.core.dynobject.DynamicObject.TextObject header;
    private final com.lorrerel.core.dynobject.DynamicObject.CheckObject taLastOnly;
    private final com.lorrerel.core.dynobject.DynamicObject.CheckObject alertsLastOnly;
    private final com.lorrerel.core.dynobject.DynamicObject.CheckObject candleLastOnly;
    private final com.lorrerel.core.dynobject.DynamicObject.ListObject<com.lorrerel.utils.enums.ETATerm> term;
    private final com.lorrerel.core.dynobject.DynamicObject.InputObject taDays;
    private final com.lorrerel.core.dynobject.DynamicObject.InputObject alertsDays;
    private final com.lorrerel.core.dynobject.DynamicObject.InputObject candleDays;
    private final kotlin.Lazy settingsList$delegate;
    private final kotlin.Lazy settingsListWithHeader$delegate;
    
    public TradingCentralSettings(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super();
        appContext = context;
        java.lang.String headerTitle = appContext.getString(R.string.trading_central_settings_title);
        header = new DynamicObject.TextObject(headerTitle, R.id.id_trading_central_setting_header);

        // Kotlin default-argument constructors: the mask marks the arguments that keep their defaults.
        java.lang.String taLastOnlyTitle = appContext.getString(R.string.trading_central_settings_last_only);
        DynamicObject.CheckObject taLastOnlyObject = new DynamicObject.CheckObject(taLastOnlyTitle,
                R.id.id_trading_central_setting_ta_last_only, TaLastOnlyGetter.INSTANCE, null, 8, null);
        taLastOnlyObject.setOnValueChanged(TaLastOnlySetter.INSTANCE);
        taLastOnly = taLastOnlyObject;

        java.lang.String alertsLastOnlyTitle = appContext.getString(R.string.trading_central_settings_alerts_last_only);
        DynamicObject.CheckObject alertsLastOnlyObject = new DynamicObject.CheckObject(alertsLastOnlyTitle,
                R.id.id_trading_central_setting_alerts_last_only, AlertsLastOnlyGetter.INSTANCE, null, 8, null);
        alertsLastOnlyObject.setOnValueChanged(AlertsLastOnlySetter.INSTANCE);
        alertsLastOnly = alertsLastOnlyObject;

        java.lang.String candleLastOnlyTitle = appContext.getString(R.string.trading_central_settings_candle_last_only);
        DynamicObject.CheckObject candleLastOnlyObject = new DynamicObject.CheckObject(candleLastOnlyTitle,
                R.id.id_trading_central_setting_candle_last_only, CandleLastOnlyGetter.INSTANCE, null, 8, null);
        candleLastOnlyObject.setOnValueChanged(CandleLastOnlySetter.INSTANCE);
        candleLastOnly = candleLastOnlyObject;

        java.lang.String termTitle = appContext.getString(R.string.trading_central_settings_term);

        @Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "", "invoke"})
        final class TermNamesProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            TermNamesProvider() {
                super(0);
            }

            // Localized display name of every term.
            public final java.util.List<java.lang.String> getTermNames() {
                ETATerm[] terms = ETATerm.values();
                Collection<java.lang.String> names = new ArrayList<>(terms.length);
                for (ETATerm taTerm : terms) {
                    names.add(appContext.getString(taTerm.getResId()));
                }
                return (List<java.lang.String>) names;
            }

            @java.lang.Override()
            public java.lang.Object invoke() {
                return getTermNames();
            }
        }

        DynamicObject.ListObject<ETATerm> termObject = new DynamicObject.ListObject<>(termTitle,
                new TermNamesProvider(), TermOptionsProvider.INSTANCE, TermGetter.INSTANCE, EmptyValueProvider.INSTANCE,
                R.id.id_trading_central_setting_ta_term, null, 64, null);
        termObject.setOnValueChanged(TermSetter.INSTANCE);
        term = termObject;

        java.lang.String taDaysTitle = appContext.getString(R.string.trading_central_settings_days);
        DynamicObject.InputObject taDaysObject = new DynamicObject.InputObject(taDaysTitle,
                R.id.id_trading_central_setting_ta_days, TaDaysTextProvider.INSTANCE, null, TaDaysFilterFactory.INSTANCE, 8, null);
        taDaysObject.setOnValueChanged(TaDaysSetter.INSTANCE);
        taDays = taDaysObject;

        java.lang.String alertsDaysTitle = appContext.getString(R.string.trading_central_settings_alerts_days);
        DynamicObject.InputObject alertsDaysObject = new DynamicObject.InputObject(alertsDaysTitle,
                R.id.id_trading_central_setting_alerts_days, AlertsDaysTextProvider.INSTANCE, null, AlertsDaysFilterFactory.INSTANCE, 8, null);
        alertsDaysObject.setOnValueChanged(AlertsDaysSetter.INSTANCE);
        alertsDays = alertsDaysObject;

        java.lang.String candleDaysTitle = appContext.getString(R.string.trading_central_settings_candle_days);
        DynamicObject.InputObject candleDaysObject = new DynamicObject.InputObject(candleDaysTitle,
                R.id.id_trading_central_setting_candle_days, CandleDaysTextProvider.INSTANCE, null, CandleDaysFilterFactory.INSTANCE, 8, null);
        candleDaysObject.setOnValueChanged(CandleDaysSetter.INSTANCE);
        candleDays = candleDaysObject;

        @Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
        final class SettingsListProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            SettingsListProvider() {
                super(0);
            }

            public final java.util.List<DynamicObject> getVisibleSettings() {
                List<DynamicObject> settings = new ArrayList<>();
                settings.add(taDays);
                settings.add(term);
                settings.add(taLastOnly);
                settings.add(alertsDays);
                settings.add(alertsLastOnly);
                settings.add(candleDays);
                settings.add(candleLastOnly);
                // Only settings whose visibility check passes are listed.
                Collection<DynamicObject> visibleSettings = new ArrayList<>();
                for (DynamicObject setting : settings) {
                    if ((java.lang.Boolean) setting.getVisibility().invoke()) {
                        visibleSettings.add(setting);
                    }
                }
                return CollectionsKt.toMutableList(visibleSettings);
            }

            @java.lang.Override()
            public java.lang.Object invoke() {
                return getVisibleSettings();
            }
        }

        settingsList$delegate = LazyKt.lazy(new SettingsListProvider());

        @Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
        final class SettingsListWithHeaderProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            SettingsListWithHeaderProvider() {
                super(0);
            }

            public final java.util.List<DynamicObject> getSettingsWithHeader() {
                List<DynamicObject> settings = new ArrayList<>();
                settings.add(header);
                settings.addAll(TradingCentralSettings.this.getSettingsList());
                return settings;
            }

            @java.lang.Override()
            public java.lang.Object invoke() {
                return getSettingsWithHeader();
            }
        }

        settingsListWithHeader$delegate = LazyKt.lazy(new SettingsListWithHeaderProvider());
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.lorrerel.core.dynobject.DynamicObject> getSettingsList() {
        return (java.util.List<com.lorrerel.core.dynobject.DynamicObject>) settingsList$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.lorrerel.core.dynobject.DynamicObject> getSettingsListWithHeader() {
        return (java.util.List<com.lorrerel.core.dynobject.DynamicObject>) settingsListWithHeader$delegate.getValue();
    }
}
