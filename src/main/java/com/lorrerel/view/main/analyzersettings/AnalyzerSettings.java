package com.lorrerel.view.main.analyzersettings;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Metadata;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.utils.enums.EAnalyzerChartType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\0\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00070\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R!\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00100\u000e8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0013\u0010\u0014\u001a\u0004\b\u0011\u0010\u0012R!\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00100\u000e8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0017\u0010\u0014\u001a\u0004\b\u0016\u0010\u0012\u00a8\u0006\u0018", d2 = {"Lcom/lorrerel/view/main/settings/settingsObject/optionMaster/AnalyzerSettings;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "ANALYZER_CHART_TYPE", "Lcom/lorrerel/core/models/dynObject/DynamicObject$ListObject;", "Lcom/lorrerel/utils/enums/EAnalyzerChartType;", "HEADER", "Lcom/lorrerel/core/models/dynObject/DynamicObject$TextObject;", "T_PLUS", "Lcom/lorrerel/core/models/dynObject/DynamicObject$InputObject;", "VOLATILITY", "analyzerChartType", "", "settingsList", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "getSettingsList", "()Ljava/util/List;", "settingsList$delegate", "Lkotlin/Lazy;", "settingsListWithHeader", "getSettingsListWithHeader", "settingsListWithHeader$delegate", "app_BrokerRelease"})
public final class AnalyzerSettings {
    private final Context context;
    private final List<EAnalyzerChartType> analyzerChartTypes;
    private final Lazy settingsListLazy;
    private final Lazy settingsListWithHeaderLazy;
    private final DynamicObject.ListObject<EAnalyzerChartType> chartTypeSetting;
    private final DynamicObject.InputObject tPlusSetting;
    private final DynamicObject.InputObject volatilitySetting;
    private final DynamicObject.TextObject calculationsSetting;
    // property references of the two lazily built lists
    static final KProperty[] PROPERTIES = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AnalyzerSettings.class), "settingsList", "getSettingsList()Ljava/util/List;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AnalyzerSettings.class), "settingsListWithHeader", "getSettingsListWithHeader()Ljava/util/List;"))};

    public final List<DynamicObject> getSettingsList() {
        Lazy lazyValue = this.settingsListLazy;
        KProperty property = PROPERTIES[0];
        return (List) lazyValue.getValue();
    }

    public final List<DynamicObject> getSettingsListWithHeader() {
        Lazy lazyValue = this.settingsListWithHeaderLazy;
        KProperty property = PROPERTIES[1];
        return (List) lazyValue.getValue();
    }

    public AnalyzerSettings(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.analyzerChartTypes = kotlin.collections.CollectionsKt.mutableListOf(new EAnalyzerChartType[]{EAnalyzerChartType.P_L, EAnalyzerChartType.DELTA, EAnalyzerChartType.GAMMA, EAnalyzerChartType.VEGA, EAnalyzerChartType.THETA, EAnalyzerChartType.RHO});
        String chartTypeTitle = this.context.getString(R.string.fragment_option_master_chart_type);
        Intrinsics.checkExpressionValueIsNotNull(chartTypeTitle, "context.getString(R.stri\u2026option_master_chart_type)");
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
                "", "", "invoke"})
        final class ChartTypeNamesSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ChartTypeNamesSupplier() {
                super(0);
            }

            @Override
            public final List<String> invoke() {
                Iterable chartTypes = AnalyzerSettings.this.analyzerChartTypes;
                Collection<String> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chartTypes, 10));
                for (EAnalyzerChartType it : (Iterable<EAnalyzerChartType>) chartTypes) {
                    destination.add(StringManager.Companion.getString(it.getStrResId()));
                }
                return (List<String>) destination;
            }
        }
        kotlin.jvm.functions.Function0 chartTypeNames = new ChartTypeNamesSupplier();
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
                "", "Lcom/lorrerel/utils/enums/EAnalyzerChartType;", "invoke"})
        final class ChartTypesSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ChartTypesSupplier() {
                super(0);
            }

            @Override
            public final List<EAnalyzerChartType> invoke() {
                return kotlin.collections.CollectionsKt.toList(AnalyzerSettings.this.analyzerChartTypes);
            }
        }
        kotlin.jvm.functions.Function0 chartTypes = new ChartTypesSupplier();
        kotlin.jvm.functions.Function0 selectedChartType = DefaultChartTypeSupplier.INSTANCE;
        kotlin.jvm.functions.Function0 nullSupplier = NullValueSupplier.INSTANCE;
        DynamicObject.ListObject<EAnalyzerChartType> listObject = new DynamicObject.ListObject<>(chartTypeTitle, chartTypeNames, chartTypes, selectedChartType, nullSupplier, R.id.id_option_master_setting_chart_type, null, 64, null);
        kotlin.jvm.functions.Function1 chartTypeListener = ChartTypeSetter.INSTANCE;
        listObject.setOnItemSelected(chartTypeListener);
        this.chartTypeSetting = listObject;
        String tPlusTitle = StringManager.Companion.getString(R.string.fragment_option_master_t_plus);
        kotlin.jvm.functions.Function0 filters = TPlusFiltersProvider.INSTANCE;
        kotlin.jvm.functions.Function0<String> valueSupplier = TPlusValueSupplier.INSTANCE;
        DynamicObject.InputObject tPlusObject = new DynamicObject.InputObject(tPlusTitle, R.id.id_option_master_setting_t_plus, valueSupplier, null, filters, 8, null);
        kotlin.jvm.functions.Function1 tPlusListener = TPlusValueSetter.INSTANCE;
        tPlusObject.setOnTextChanged(tPlusListener);
        this.tPlusSetting = tPlusObject;
        String volatilityTitle = StringManager.Companion.getString(R.string.fragment_option_master_volatility);
        kotlin.jvm.functions.Function0 volatilityFilters = VolatilityFiltersProvider.INSTANCE;
        kotlin.jvm.functions.Function0<String> volatilityValueSupplier = VolatilityValueSupplier.INSTANCE;
        DynamicObject.InputObject inputObject = new DynamicObject.InputObject(volatilityTitle, R.id.id_option_master_setting_analyzer_iv, volatilityValueSupplier, null, volatilityFilters, 8, null);
        kotlin.jvm.functions.Function1 volatilityListener = VolatilityValueSetter.INSTANCE;
        inputObject.setOnTextChanged(volatilityListener);
        this.volatilitySetting = inputObject;
        String calculationsTitle = StringManager.Companion.getString(R.string.fragment_option_master_settings_caption_analyzer);
        this.calculationsSetting = new DynamicObject.TextObject(calculationsTitle, R.id.id_option_master_setting_calculations_analyzer);
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
                "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
        final class SettingsListInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            SettingsListInitializer() {
                super(0);
            }

            @Override
            public final List<DynamicObject> invoke() {
                List settings = new ArrayList();
                settings.add(AnalyzerSettings.this.chartTypeSetting);
                settings.add(AnalyzerSettings.this.tPlusSetting);
                settings.add(AnalyzerSettings.this.volatilitySetting);
                Iterable list = settings;
                Collection destination = new ArrayList();
                // only the settings whose visibility check returns true are listed
                for (Object element : list) {
                    DynamicObject it = (DynamicObject) element;
                    if (!((Boolean) it.getVisibilityCheck().invoke()).booleanValue()) continue;
                    destination.add(element);
                }
                return kotlin.collections.CollectionsKt.toMutableList(destination);
            }
        }
        this.settingsListLazy = LazyKt.lazy(new SettingsListInitializer());
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
                "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
        final class SettingsListWithHeaderInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            SettingsListWithHeaderInitializer() {
                super(0);
            }

            @Override
            public final List<DynamicObject> invoke() {
                List settings = new ArrayList();
                settings.add(AnalyzerSettings.this.calculationsSetting);
                settings.addAll(AnalyzerSettings.this.getSettingsList());
                return settings;
            }
        }
        this.settingsListWithHeaderLazy = LazyKt.lazy(new SettingsListWithHeaderInitializer());
    }
}
