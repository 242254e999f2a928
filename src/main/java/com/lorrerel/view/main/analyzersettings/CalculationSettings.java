package com.lorrerel.view.main.analyzersettings;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Metadata;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R!\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000b0\r8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0010\u0010\u0011\u001a\u0004\b\u000e\u0010\u000fR!\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00130\r8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\u0011\u001a\u0004\b\u0014\u0010\u000fR!\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00180\u00178FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001a\u0010\u0011\u001a\u0004\b\u0019\u0010\u000fR!\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00180\u00178FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001d\u0010\u0011\u001a\u0004\b\u001c\u0010\u000f\u00a8\u0006\u001e", d2 = {"Lcom/lorrerel/view/main/settings/settingsObject/optionMaster/CalculationSettings;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "HEADER", "Lcom/lorrerel/core/models/dynObject/DynamicObject$TextObject;", "INTEREST_RATE", "Lcom/lorrerel/core/models/dynObject/DynamicObject$InputObject;", "IV_CALCULATION_PRICE", "Lcom/lorrerel/core/models/dynObject/DynamicObject$ListObject;", "Lcom/lorrerel/profinanceapi/models/enums/EQuoteBarType;", "mIVcalculationTypes", "", "getMIVcalculationTypes", "()Ljava/util/List;", "mIVcalculationTypes$delegate", "Lkotlin/Lazy;", "mIVcalculationTypesTitle", "", "getMIVcalculationTypesTitle", "mIVcalculationTypesTitle$delegate", "settingsList", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "getSettingsList", "settingsList$delegate", "settingsListWithHeader", "getSettingsListWithHeader", "settingsListWithHeader$delegate", "app_AcmeRelease"})
public final class CalculationSettings {
    static final /* synthetic */ KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CalculationSettings.class), "mIVcalculationTypes", "getMIVcalculationTypes()Ljava/util/List;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CalculationSettings.class), "mIVcalculationTypesTitle", "getMIVcalculationTypesTitle()Ljava/util/List;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CalculationSettings.class), "settingsList", "getSettingsList()Ljava/util/List;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CalculationSettings.class), "settingsListWithHeader", "getSettingsListWithHeader()Ljava/util/List;"))};
    private final DynamicObject.InputObject INTEREST_RATE;
    private final DynamicObject.ListObject<EQuoteBarType> IV_CALCULATION_PRICE;
    private final DynamicObject.TextObject HEADER;
    private final Lazy mIVcalculationTypes$delegate = LazyKt.lazy(IvCalculationTypesProvider.INSTANCE);
    private final Lazy mIVcalculationTypesTitle$delegate = LazyKt.lazy(IvCalculationTitlesProvider.INSTANCE);
    private final Lazy settingsList$delegate = LazyKt.lazy(new SettingsListInitializer());
    private final Lazy settingsListWithHeader$delegate = LazyKt.lazy(new SettingsListWithHeaderInitializer());
    private final Context context;

    public CalculationSettings(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        String interestRateTitle = StringManager.instance.getString(R.string.fragment_option_master_interest_rate);
        Function0 inputFilters = RateInputFilters.INSTANCE;
        Function0<String> interestRateValue = InterestRateFormatter.INSTANCE;
        DynamicObject.InputObject inputObject = new DynamicObject.InputObject(interestRateTitle, R.id.id_option_master_setting_interest_rate, interestRateValue, null, inputFilters, 8, null);
        inputObject.setOnValueChanged(InterestRateSetter.INSTANCE);
        this.INTEREST_RATE = inputObject;
        String ivCalculationPriceTitle = this.context.getString(R.string.fragment_option_master_iv_calculation_price);
        Intrinsics.checkExpressionValueIsNotNull(ivCalculationPriceTitle, "context.getString(R.stri\u2026ter_iv_calculation_price)");
        Function0 titlesGetter = new IvCalculationTitlesGetter();
        Function0 typesGetter = new IvCalculationTypesGetter();
        Function0 selectedTypeGetter = CalculationTypeGetter.INSTANCE;
        DynamicObject.ListObject<EQuoteBarType> listObject = new DynamicObject.ListObject<>(ivCalculationPriceTitle, titlesGetter, typesGetter, selectedTypeGetter, NullQuoteTypeGetter.INSTANCE, R.id.id_option_master_setting_iv_calculation_price, null, 64, null);
        listObject.setOnValueChanged(CalculationTypeSetter.INSTANCE);
        this.IV_CALCULATION_PRICE = listObject;
        String headerTitle = this.context.getString(R.string.fragment_option_master_settings_caption_calculations);
        Intrinsics.checkExpressionValueIsNotNull(headerTitle, "context.getString(R.stri\u2026ngs_caption_calculations)");
        this.HEADER = new DynamicObject.TextObject(headerTitle, R.id.id_option_master_setting_calculations_header);
    }

    private final List<EQuoteBarType> getMIVcalculationTypes() {
        Lazy delegate = this.mIVcalculationTypes$delegate;
        KProperty property = $$delegatedProperties[0];
        return (List) delegate.getValue();
    }

    private final List<String> getMIVcalculationTypesTitle() {
        Lazy delegate = this.mIVcalculationTypesTitle$delegate;
        KProperty property = $$delegatedProperties[1];
        return (List) delegate.getValue();
    }

    public final List<DynamicObject> getSettingsList() {
        Lazy delegate = this.settingsList$delegate;
        KProperty property = $$delegatedProperties[2];
        return (List) delegate.getValue();
    }

    public final List<DynamicObject> getSettingsListWithHeader() {
        Lazy delegate = this.settingsListWithHeader$delegate;
        KProperty property = $$delegatedProperties[3];
        return (List) delegate.getValue();
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
    private final class IvCalculationTitlesGetter extends Lambda implements Function0 {
        IvCalculationTitlesGetter() {
            super(0);
        }

        public final List<String> getTitles() {
            return getMIVcalculationTypesTitle();
        }

        @Override
        public Object invoke() {
            return getTitles();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/profinanceapi/models/enums/EQuoteBarType;", "invoke"})
    private final class IvCalculationTypesGetter extends Lambda implements Function0 {
        IvCalculationTypesGetter() {
            super(0);
        }

        public final List<EQuoteBarType> getTypes() {
            return getMIVcalculationTypes();
        }

        @Override
        public Object invoke() {
            return getTypes();
        }
    }

    // Only the settings whose visibility condition holds are listed.
    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
    private final class SettingsListInitializer extends Lambda implements Function0 {
        SettingsListInitializer() {
            super(0);
        }

        public final List<DynamicObject> createSettingsList() {
            List<DynamicObject> settings = new ArrayList<>();
            settings.add(INTEREST_RATE);
            settings.add(IV_CALCULATION_PRICE);
            Collection<DynamicObject> visibleSettings = new ArrayList<>();
            for (DynamicObject setting : settings) {
                if ((Boolean) setting.getVisibilityCondition().invoke()) {
                    visibleSettings.add(setting);
                }
            }
            return kotlin.collections.CollectionsKt.toMutableList(visibleSettings);
        }

        @Override
        public Object invoke() {
            return createSettingsList();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
    private final class SettingsListWithHeaderInitializer extends Lambda implements Function0 {
        SettingsListWithHeaderInitializer() {
            super(0);
        }

        public final List<DynamicObject> createSettingsListWithHeader() {
            List<DynamicObject> settings = new ArrayList<>();
            settings.add(HEADER);
            settings.addAll(getSettingsList());
            return settings;
        }

        @Override
        public Object invoke() {
            return createSettingsListWithHeader();
        }
    }
}
