package com.lorrerel.view.main.alerts2;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.profinanceapi.models.enums.EAlertAfterExecute;
import com.lorrerel.profinanceapi.models.enums.EAlertCondition;
import com.lorrerel.profinanceapi.models.enums.EAlertImportance;
import com.lorrerel.profinanceapi.models.enums.EAlertNotificationType;
import com.lorrerel.profinanceapi.models.enums.EAlertType;
import com.lorrerel.utils.AlertUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 15}, d1 = {"\0X\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\b\b\n\u0002\u0010 \n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u000f0\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00120\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00070\u0014X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0015R\u0016\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\t0\u0014X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0017R\u0016\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0014X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0019R\u0016\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u000f0\u0014X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u001bR\u0014\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00120\u001dX\u0082\u0004\u00a2\u0006\u0002\n\0R!\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020 0\u001f8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b#\u0010$\u001a\u0004\b!\u0010\"R!\u0010%\u001a\b\u0012\u0004\u0012\u00020 0\u001f8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b'\u0010$\u001a\u0004\b&\u0010\"\u00a8\u0006("}, d2 = {"Lcom/lorrerel/view/main/settings/settingsObject/AlertsSettings;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "AFTER_EXECUTE", "Lcom/lorrerel/core/models/dynObject/DynamicObject$ListObject;", "Lcom/lorrerel/profinanceapi/models/enums/EAlertAfterExecute;", "ALERT_TYPE", "Lcom/lorrerel/profinanceapi/models/enums/EAlertType;", "CONDITION", "Lcom/lorrerel/profinanceapi/models/enums/EAlertCondition;", "CONFIRMATION_HEADER", "Lcom/lorrerel/core/models/dynObject/DynamicObject$TextObject;", "IMPORTANCE", "Lcom/lorrerel/profinanceapi/models/enums/EAlertImportance;", "NOTIFICATION", "Lcom/lorrerel/core/models/dynObject/DynamicObject$ListWithCheckObject;", "Lcom/lorrerel/profinanceapi/models/enums/EAlertNotificationType;", "mAfterExecuteList", "", "[Lcom/lorrerel/profinanceapi/models/enums/EAlertAfterExecute;", "mAlertTypeList", "[Lcom/lorrerel/profinanceapi/models/enums/EAlertType;", "mConditionList", "[Lcom/lorrerel/profinanceapi/models/enums/EAlertCondition;", "mImportanceList", "[Lcom/lorrerel/profinanceapi/models/enums/EAlertImportance;", "mNotificationList", "", "settingsList", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "getSettingsList", "()Ljava/util/List;", "settingsList$delegate", "Lkotlin/Lazy;", "settingsListWithHeader", "getSettingsListWithHeader", "settingsListWithHeader$delegate", "app_ExampleBrokerRelease"})
public final class AlertsSettings {
    static final KProperty[] $$delegatedProperties = {(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertsSettings.class), "settingsList", "getSettingsList()Ljava/util/List;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertsSettings.class), "settingsListWithHeader", "getSettingsListWithHeader()Ljava/util/List;"))};
    private final Context context;
    private final List<EAlertNotificationType> mNotificationList;
    private final DynamicObject.ListWithCheckObject<EAlertNotificationType> NOTIFICATION;
    private final EAlertType[] mAlertTypeList;
    private final DynamicObject.ListObject<EAlertType> ALERT_TYPE;
    private final EAlertCondition[] mConditionList;
    private final DynamicObject.ListObject<EAlertCondition> CONDITION;
    private final EAlertImportance[] mImportanceList;
    private final DynamicObject.ListObject<EAlertImportance> IMPORTANCE;
    private final EAlertAfterExecute[] mAfterExecuteList;
    private final DynamicObject.ListObject<EAlertAfterExecute> AFTER_EXECUTE;
    private final DynamicObject.TextObject CONFIRMATION_HEADER;
    private final Lazy settingsList$delegate;
    private final Lazy settingsListWithHeader$delegate;
    
    public AlertsSettings(final Context context) {
        super();
        this.context = context;
        this.mNotificationList = EAlertNotificationType.Companion.getAll();
        final String notificationLabel = this.context.getString(R.string.settings_label_notification);
        this.NOTIFICATION = new DynamicObject.ListWithCheckObject<EAlertNotificationType>(notificationLabel, new Function0<List<String>>() {
            public final List<String> getNotificationNames() {
                final Iterable<EAlertNotificationType> notificationTypes = AlertsSettings.access$getMNotificationList$p(AlertsSettings.this);
                final Collection<String> names = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(notificationTypes, 10));
                for (final EAlertNotificationType notificationType : notificationTypes) {
                    final String displayName = AlertUtils.Companion.getNotificationTypeStr(notificationType);
                    names.add(displayName);
                }
                return (List<String>)names;
            }
            
            @Override
            public List<String> invoke() {
                return this.getNotificationNames();
            }
        }, new Function0<List<EAlertNotificationType>>() {
            public final List<EAlertNotificationType> getNotificationList() {
                return CollectionsKt.toList(AlertsSettings.access$getMNotificationList$p(AlertsSettings.this));
            }
            
            @Override
            public List<EAlertNotificationType> invoke() {
                return this.getNotificationList();
            }
        }, NotificationGetter.INSTANCE, R.id.id_alerts_setting_notification);
        this.NOTIFICATION.setOnChange(NotificationSetter.INSTANCE);
        this.mAlertTypeList = EAlertType.values();
        final String alertTypeLabel = this.context.getString(R.string.settings_label_alert_type);
        // Kotlin default-argument constructor: mask 64 leaves the seventh argument at its default
        this.ALERT_TYPE = new DynamicObject.ListObject<EAlertType>(alertTypeLabel, new Function0<List<String>>() {
            public final List<String> getAlertTypeNames() {
                final EAlertType[] alertTypes = AlertsSettings.access$getMAlertTypeList$p(AlertsSettings.this);
                final Collection<String> names = new ArrayList<String>(alertTypes.length);
                for (final EAlertType alertType : alertTypes) {
                    final String displayName = AlertUtils.Companion.getAlertTypeStr(alertType);
                    names.add(displayName);
                }
                return (List<String>)names;
            }
            
            @Override
            public List<String> invoke() {
                return this.getAlertTypeNames();
            }
        }, new Function0<List<EAlertType>>() {
            public final List<EAlertType> getAlertTypeList() {
                return ArraysKt.toList(AlertsSettings.access$getMAlertTypeList$p(AlertsSettings.this));
            }
            
            @Override
            public List<EAlertType> invoke() {
                return this.getAlertTypeList();
            }
        }, AlertTypeGetter.INSTANCE, (Function0)AlertTypeNullValue.INSTANCE, R.id.id_alerts_setting_alert_type, null, 64, null);
        this.ALERT_TYPE.setOnChange(AlertTypeSetter.INSTANCE);
        this.mConditionList = EAlertCondition.values();
        final String conditionLabel = this.context.getString(R.string.settings_label_condition);
        this.CONDITION = new DynamicObject.ListObject<EAlertCondition>(conditionLabel, new Function0<List<String>>() {
            public final List<String> getConditionNames() {
                final EAlertCondition[] conditions = AlertsSettings.access$getMConditionList$p(AlertsSettings.this);
                final Collection<String> names = new ArrayList<String>(conditions.length);
                for (final EAlertCondition condition : conditions) {
                    final String displayName = AlertUtils.Companion.getConditionStr(condition);
                    names.add(displayName);
                }
                return (List<String>)names;
            }
            
            @Override
            public List<String> invoke() {
                return this.getConditionNames();
            }
        }, new Function0<List<EAlertCondition>>() {
            public final List<EAlertCondition> getConditionList() {
                return ArraysKt.toList(AlertsSettings.access$getMConditionList$p(AlertsSettings.this));
            }
            
            @Override
            public List<EAlertCondition> invoke() {
                return this.getConditionList();
            }
        }, ConditionGetter.INSTANCE, (Function0)ConditionNullValue.INSTANCE, R.id.id_alerts_setting_condition, null, 64, null);
        this.CONDITION.setOnChange(ConditionSetter.INSTANCE);
        this.mImportanceList = EAlertImportance.values();
        final String importanceLabel = this.context.getString(R.string.settings_label_importance);
        this.IMPORTANCE = new DynamicObject.ListObject<EAlertImportance>(importanceLabel, new Function0<List<String>>() {
            public final List<String> getImportanceNames() {
                final EAlertImportance[] importances = AlertsSettings.access$getMImportanceList$p(AlertsSettings.this);
                final Collection<String> names = new ArrayList<String>(importances.length);
                for (final EAlertImportance importance : importances) {
                    final String displayName = AlertUtils.Companion.getImportanceStr(importance);
                    names.add(displayName);
                }
                return (List<String>)names;
            }
            
            @Override
            public List<String> invoke() {
                return this.getImportanceNames();
            }
        }, new Function0<List<EAlertImportance>>() {
            public final List<EAlertImportance> getImportanceList() {
                return ArraysKt.toList(AlertsSettings.access$getMImportanceList$p(AlertsSettings.this));
            }
            
            @Override
            public List<EAlertImportance> invoke() {
                return this.getImportanceList();
            }
        }, ImportanceGetter.INSTANCE, (Function0)ImportanceNullValue.INSTANCE, R.id.id_alerts_setting_importance, null, 64, null);
        this.IMPORTANCE.setOnChange(ImportanceSetter.INSTANCE);
        this.mAfterExecuteList = EAlertAfterExecute.values();
        final String afterExecuteLabel = this.context.getString(R.string.settings_label_after_execute);
        this.AFTER_EXECUTE = new DynamicObject.ListObject<EAlertAfterExecute>(afterExecuteLabel, new Function0<List<String>>() {
            public final List<String> getAfterExecuteNames() {
                final EAlertAfterExecute[] afterExecuteValues = AlertsSettings.access$getMAfterExecuteList$p(AlertsSettings.this);
                final Collection<String> names = new ArrayList<String>(afterExecuteValues.length);
                for (final EAlertAfterExecute afterExecute : afterExecuteValues) {
                    final String displayName = AlertUtils.Companion.getAfterExecuteStr(afterExecute);
                    names.add(displayName);
                }
                return (List<String>)names;
            }
            
            @Override
            public List<String> invoke() {
                return this.getAfterExecuteNames();
            }
        }, new Function0<List<EAlertAfterExecute>>() {
            public final List<EAlertAfterExecute> getAfterExecuteList() {
                return ArraysKt.toList(AlertsSettings.access$getMAfterExecuteList$p(AlertsSettings.this));
            }
            
            @Override
            public List<EAlertAfterExecute> invoke() {
                return this.getAfterExecuteList();
            }
        }, AfterExecuteGetter.INSTANCE, (Function0)AfterExecuteNullValue.INSTANCE, R.id.id_alerts_setting_after_execute, null, 64, null);
        this.AFTER_EXECUTE.setOnChange(AfterExecuteSetter.INSTANCE);
        final String headerLabel = this.context.getString(R.string.settings_caption_alerts);
        this.CONFIRMATION_HEADER = new DynamicObject.TextObject(headerLabel, R.id.id_alerts_setting_header);
        this.settingsList$delegate = LazyKt.lazy(new Function0<List<DynamicObject>>() {
            public final List<DynamicObject> buildSettingsList() {
                final List toList = new ArrayList();
                toList.add(AlertsSettings.access$getNOTIFICATION$p(AlertsSettings.this));
                toList.add(AlertsSettings.access$getALERT_TYPE$p(AlertsSettings.this));
                toList.add(AlertsSettings.access$getCONDITION$p(AlertsSettings.this));
                toList.add(AlertsSettings.access$getIMPORTANCE$p(AlertsSettings.this));
                toList.add(AlertsSettings.access$getAFTER_EXECUTE$p(AlertsSettings.this));
                final Iterable settings = toList;
                final Collection visibleSettings = new ArrayList();
                for (final Object element : settings) {
                    final DynamicObject it = (DynamicObject)element;
                    if ((Boolean)it.getVisible().invoke()) {
                        visibleSettings.add(element);
                    }
                }
                return (List<DynamicObject>)CollectionsKt.toMutableList(visibleSettings);
            }
            
            @Override
            public List<DynamicObject> invoke() {
                return this.buildSettingsList();
            }
        });
        this.settingsListWithHeader$delegate = LazyKt.lazy(new Function0<List<DynamicObject>>() {
            public final List<DynamicObject> buildSettingsListWithHeader() {
                final List<DynamicObject> toList = new ArrayList<DynamicObject>();
                toList.add(AlertsSettings.access$getCONFIRMATION_HEADER$p(AlertsSettings.this));
                final List<DynamicObject> list = toList;
                list.addAll(AlertsSettings.this.getSettingsList());
                return toList;
            }
            
            @Override
            public List<DynamicObject> invoke() {
                return this.buildSettingsListWithHeader();
            }
        });
    }

    public static final List<EAlertNotificationType> access$getMNotificationList$p(final AlertsSettings $this) {
        return $this.mNotificationList;
    }

    public static final EAlertType[] access$getMAlertTypeList$p(final AlertsSettings $this) {
        return $this.mAlertTypeList;
    }

    public static final EAlertCondition[] access$getMConditionList$p(final AlertsSettings $this) {
        return $this.mConditionList;
    }

    public static final EAlertImportance[] access$getMImportanceList$p(final AlertsSettings $this) {
        return $this.mImportanceList;
    }

    public static final EAlertAfterExecute[] access$getMAfterExecuteList$p(final AlertsSettings $this) {
        return $this.mAfterExecuteList;
    }

    public static final DynamicObject.ListWithCheckObject access$getNOTIFICATION$p(final AlertsSettings $this) {
        return $this.NOTIFICATION;
    }

    public static final DynamicObject.ListObject access$getALERT_TYPE$p(final AlertsSettings $this) {
        return $this.ALERT_TYPE;
    }

    public static final DynamicObject.ListObject access$getCONDITION$p(final AlertsSettings $this) {
        return $this.CONDITION;
    }

    public static final DynamicObject.ListObject access$getIMPORTANCE$p(final AlertsSettings $this) {
        return $this.IMPORTANCE;
    }

    public static final DynamicObject.ListObject access$getAFTER_EXECUTE$p(final AlertsSettings $this) {
        return $this.AFTER_EXECUTE;
    }

    public static final DynamicObject.TextObject access$getCONFIRMATION_HEADER$p(final AlertsSettings $this) {
        return $this.CONFIRMATION_HEADER;
    }

    public final List<DynamicObject> getSettingsList() {
        final Lazy settingsList$delegate = this.settingsList$delegate;
        final KProperty property = AlertsSettings.$$delegatedProperties[0];
        return (List<DynamicObject>)settingsList$delegate.getValue();
    }

    public final List<DynamicObject> getSettingsListWithHeader() {
        final Lazy settingsListWithHeader$delegate = this.settingsListWithHeader$delegate;
        final KProperty property = AlertsSettings.$$delegatedProperties[1];
        return (List<DynamicObject>)settingsListWithHeader$delegate.getValue();
    }
}
