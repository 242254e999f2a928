package com.lorrerel.view.main.alerts2;

import com.lorrerel.colmex.R;
import com.lorrerel.core.dynobject.DynamicObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 15}, d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u0015H\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R!\u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000b8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000f\u0010\u0010\u001a\u0004\b\r\u0010\u000eR!\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\f0\u000b8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0013\u0010\u0010\u001a\u0004\b\u0012\u0010\u000e\u00a8\u0006\u0018"}, d2 = {"Lcom/lorrerel/view/main/settings/settingsObject/OtherSettings;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "BIOMETRIC_AUTH", "Lcom/lorrerel/core/models/dynObject/DynamicObject$CheckObject;", "CONFIRMATION_HEADER", "Lcom/lorrerel/core/models/dynObject/DynamicObject$TextObject;", "DISABLE_INACTIVITY_PERIOD", "settingsList", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "getSettingsList", "()Ljava/util/List;", "settingsList$delegate", "Lkotlin/Lazy;", "settingsListWithHeader", "getSettingsListWithHeader", "settingsListWithHeader$delegate", "createJsonMessage", "", "msgType", "message", "app_SampleRelease"})
public final class OtherSettings {
    private final DynamicObject.CheckObject BIOMETRIC_AUTH;
    private final DynamicObject.TextObject CONFIRMATION_HEADER;
    private final DynamicObject.CheckObject DISABLE_INACTIVITY_PERIOD;
    private final Lazy settingsList$delegate;
    private final Lazy settingsListWithHeader$delegate;
    static final /* synthetic */ KProperty[] $$delegatedProperties = new KProperty[] {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OtherSettings.class), "settingsList", "getSettingsList()Ljava/util/List;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OtherSettings.class), "settingsListWithHeader", "getSettingsListWithHeader()Ljava/util/List;"))};
    
    public OtherSettings(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super();
        String biometricTitle = context.getString(R.string.settings_label_biometric_auth);
        Function0<Boolean> biometricVisible = BiometricEnabledCheck.INSTANCE;
        // 8 is the default-argument mask: the fourth parameter keeps its default
        DynamicObject.CheckObject biometricAuth = new DynamicObject.CheckObject(biometricTitle,
                R.id.id_others_settings_biometric_auth, biometricVisible, null, 8, null);
        biometricAuth.setCheckedCondition(InactivityAvailableCheck.INSTANCE);
        biometricAuth.setOnCheckedChanged(BiometricToggleListener.INSTANCE);
        BIOMETRIC_AUTH = biometricAuth;
        String headerTitle = context.getString(R.string.settings_caption_others);
        CONFIRMATION_HEADER = new DynamicObject.TextObject(headerTitle, R.id.id_others_setting_header);
        String inactivityTitle = context.getString(R.string.settings_disable_inactivity_period_title);
        Function0<Boolean> inactivityVisible = ProfileStateCheck.INSTANCE;
        Function0<Boolean> inactivityEnabled = DemoAccountCheck.INSTANCE;
        DynamicObject.CheckObject disableInactivity = new DynamicObject.CheckObject(inactivityTitle,
                R.id.id_others_inactivity_period, inactivityVisible, inactivityEnabled);
        disableInactivity.setCheckedCondition(HasFundsCheck.INSTANCE);
        disableInactivity.setOnCheckedChanged(new InactivityPeriodListener(disableInactivity, this));
        DISABLE_INACTIVITY_PERIOD = disableInactivity;

        // Visible settings, in display order
        @Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
        final class SettingsListFactory extends Lambda<List<DynamicObject>> implements Function0<List<DynamicObject>> {
            SettingsListFactory() {
                super(0);
            }

            public final List<DynamicObject> createSettingsList() {
                List<DynamicObject> list = new ArrayList<>();
                list.add(access$getBIOMETRIC_AUTH$p(OtherSettings.this));
                list.add(access$getDISABLE_INACTIVITY_PERIOD$p(OtherSettings.this));
                Collection<DynamicObject> visible = new ArrayList<>();
                for (DynamicObject item : list) {
                    if (item.getVisibilityCondition().invoke()) {
                        visible.add(item);
                    }
                }
                return CollectionsKt.toMutableList(visible);
            }

            @Override
            public List<DynamicObject> invoke() {
                return createSettingsList();
            }
        }
        settingsList$delegate = LazyKt.lazy(new SettingsListFactory());

        // The header comes first, but only when there is something below it
        @Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
        final class SettingsListWithHeaderFactory extends Lambda<List<DynamicObject>> implements Function0<List<DynamicObject>> {
            SettingsListWithHeaderFactory() {
                super(0);
            }

            public final List<DynamicObject> createSettingsListWithHeader() {
                List<DynamicObject> list = new ArrayList<>();
                if (!OtherSettings.this.getSettingsList().isEmpty()) {
                    list.add(access$getCONFIRMATION_HEADER$p(OtherSettings.this));
                }
                list.addAll(OtherSettings.this.getSettingsList());
                return list;
            }

            @Override
            public List<DynamicObject> invoke() {
                return createSettingsListWithHeader();
            }
        }
        settingsListWithHeader$delegate = LazyKt.lazy(new SettingsListWithHeaderFactory());
    }

    // Accessors used by the lambda classes
    public static final DynamicObject.CheckObject access$getBIOMETRIC_AUTH$p(OtherSettings settings) {
        return settings.BIOMETRIC_AUTH;
    }

    public static final String access$createJsonMessage(OtherSettings settings, String msgType, String message) {
        return settings.createJsonMessage(msgType, message);
    }
    
    // Builds a one-entry JSON object: {"msgType": "message"}
    private final java.lang.String createJsonMessage(java.lang.String msgType, java.lang.String message) {
        return "{\"" + msgType + "\": \"" + message + "\"}";
    }

    public static final DynamicObject.CheckObject access$getDISABLE_INACTIVITY_PERIOD$p(OtherSettings settings) {
        return settings.DISABLE_INACTIVITY_PERIOD;
    }

    public static final DynamicObject.TextObject access$getCONFIRMATION_HEADER$p(OtherSettings settings) {
        return settings.CONFIRMATION_HEADER;
    }
    
    public final java.util.List<com.lorrerel.core.dynobject.DynamicObject> getSettingsList() {
        return (List<DynamicObject>) settingsList$delegate.getValue();
    }
    
    public final java.util.List<com.lorrerel.core.dynobject.DynamicObject> getSettingsListWithHeader() {
        return (List<DynamicObject>) settingsListWithHeader$delegate.getValue();
    }
}
