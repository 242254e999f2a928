/*
 * Builds the alert section of a settings screen: a caption plus three options (notification types
 * with multiple checks, importance and the action after an alert executes). Each option takes its
 * labels, choosable values and current value from the account session, and writes the user's
 * choice back to that session through its change callback. The two public lists are built lazily
 * on first access and cached, so the visibility filter runs once. Later visibility changes are not
 * reflected in either list.
 */
package com.lorrerel.view.main.settings.settingsObject;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.core.dynobject.DynamicObject.ListObject;
import com.lorrerel.core.dynobject.DynamicObject.ListWithCheckObject;
import com.lorrerel.core.dynobject.DynamicObject.TextObject;
import com.lorrerel.profinanceapi.models.enums.EAlertAfterExecute;
import com.lorrerel.profinanceapi.models.enums.EAlertImportance;
import com.lorrerel.profinanceapi.models.enums.EAlertNotificationType;
import com.lorrerel.utils.AlertUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChartAlertsSettings {

    private final Context context;
    /**
     * Captured once so that the label list and the value list of the notification option come from
     * the same sequence, keeping label i paired with value i.
     */
    private final List<EAlertNotificationType> notificationTypes;
    /**
     * Same role as notificationTypes, for the importance option; the enum order fixes the order
     * shown.
     */
    private final EAlertImportance[] importances;
    private final EAlertAfterExecute[] afterExecuteValues;

    private final ListWithCheckObject<EAlertNotificationType> notificationSetting;
    private final ListObject<EAlertImportance> importanceSetting;
    private final ListObject<EAlertAfterExecute> afterExecuteSetting;
    private final TextObject header;

    private final Lazy<List<DynamicObject>> settingsListLazy;
    private final Lazy<List<DynamicObject>> settingsListWithHeaderLazy;

    public ChartAlertsSettings(Context context) {
        super();
        this.context = context;

        this.notificationTypes = EAlertNotificationType.Companion.getAll();
        // Arguments are the label, a supplier of display strings, a supplier of choosable values,
        // a supplier of the current selection rebuilt from the session's stored ids, and the view
        // id.
        this.notificationSetting = new ListWithCheckObject<EAlertNotificationType>(
                context.getString(R.string.settings_label_notification), () -> {

            List<EAlertNotificationType> types = notificationTypes;
            // collectionSizeOrDefault uses the list's real size, because a List is a Collection,
            // so the default of 10 is not used here.
            Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
            for (EAlertNotificationType type : types) {
                names.add(AlertUtils.Companion.getNotificationTypeStr(type));
            }
            return (List<String>) names;
        }, () -> CollectionsKt.toList(this.notificationTypes),
                () -> EAlertNotificationType.Companion.fromIds(AppSession.AccountSession.getSession().getNotificationTypeIds()),
                R.id.id_alerts_setting_notification);

        // Every change converts the whole checked list to ids and replaces the stored set in the
        // session, rather than adding or removing single ids.
        this.notificationSetting.setOnValueChanged(new Function1<List<? extends EAlertNotificationType>, Unit>() {


            public Unit invoke(List<? extends EAlertNotificationType> it) {
                // A null list is rejected with an exception before the session is touched.
                Intrinsics.checkParameterIsNotNull(it, "it");
                AppSession.AccountSession.getSession().setNotificationTypeIds(EAlertNotificationType.Companion.toIds(it));
                return Unit.INSTANCE;
            }

        });

        this.importances = EAlertImportance.values();
        // 64 flags the seventh constructor argument as left to its default
        this.importanceSetting = new ListObject<EAlertImportance>(
                context.getString(R.string.settings_label_importance), () -> {

            // Labels follow the order of the importances array, matching the value supplier, which
            // converts the same array.
            EAlertImportance[] values = importances;
            Collection<String> names = new ArrayList<>(values.length);

            for (EAlertImportance importance : values) {
                names.add(AlertUtils.Companion.getImportanceStr(importance));
            }
            return (List<String>) names;
        }, () -> ArraysKt.toList(this.importances), () -> EAlertImportance.Companion.fromId(AppSession.AccountSession.getSession().getImportanceId()), () -> null, R.id.id_alerts_setting_importance, (Function0) null, 64, (Object) null);


        // Stores only the enum's id, which fromId turns back into the value on the next read.
        this.importanceSetting.setOnValueChanged(new Function1<EAlertImportance, Unit>() {


            public Unit invoke(EAlertImportance it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                AppSession.AccountSession.getSession().setImportanceId(it.getId());
                return Unit.INSTANCE;

            }

        });

        this.afterExecuteValues = EAlertAfterExecute.values();
        // 64 flags the seventh constructor argument as left to its default
        this.afterExecuteSetting = new ListObject<EAlertAfterExecute>(
                context.getString(R.string.settings_label_after_execute), () -> {

            EAlertAfterExecute[] values = afterExecuteValues;
            Collection<String> names = new ArrayList<>(values.length);

            for (EAlertAfterExecute afterExecute : values) {
                names.add(AlertUtils.Companion.getAfterExecuteStr(afterExecute));
            }

            return (List<String>) names;
        }, () -> ArraysKt.toList(this.afterExecuteValues), () -> EAlertAfterExecute.Companion.fromId(AppSession.AccountSession.getSession().getAfterExecuteId()), () -> null, R.id.id_alerts_setting_after_execute, (Function0) null, 64, (Object) null);

        // Persists the chosen action as its id through the session.
        this.afterExecuteSetting.setOnValueChanged(new Function1<EAlertAfterExecute, Unit>() {


            public Unit invoke(EAlertAfterExecute it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                AppSession.AccountSession.getSession().setAfterExecuteId(it.getId());
                return Unit.INSTANCE;
            }

        });

        // Plain caption row, used only as the first entry of the list with a header.
        this.header = new TextObject(context.getString(R.string.settings_caption_alerts), R.id.id_alerts_setting_header);

        // Ordered as notification, importance, after-execute before hidden entries are dropped.
        this.settingsListLazy = LazyKt.lazy(new Function0<List<DynamicObject>>() {

            @Override
            public List<DynamicObject> invoke() {
                List list = new ArrayList();

                list.add(notificationSetting);
                list.add(importanceSetting);
                list.add(afterExecuteSetting);

                // keep only the settings that are currently visible
                list = CollectionsKt.filter(list, (new Function1<DynamicObject, Boolean>() {


                    public Boolean invoke(DynamicObject it) {
                        // Visibility is asked at the moment the list is first built, not again
                        // later.
                        return it.getVisible().invoke();
                    }
                }));

                // Copied into a mutable list; the cached result is the same object on every later
                // call.
                return CollectionsKt.toMutableList((Collection) list);
            }

        });


        // Calls getSettingsList, which forces the first lazy list if it has not been built yet, so
        // both lists share one visibility check.
        this.settingsListWithHeaderLazy = LazyKt.lazy(new Function0<List<DynamicObject>>() {

            @Override
            public List<DynamicObject> invoke() {
                List list = new ArrayList();
                list.add(header);
                // Copies the visible settings at build time, so this list holds its own entries
                // rather than a view of the other list.
                list.addAll(getSettingsList());
                return list;
            }

        });
    }

    /**
     * Returns the same cached list on every call.
     */
    public final List<DynamicObject> getSettingsList() {
        return this.settingsListLazy.getValue();
    }

    public final List<DynamicObject> getSettingsListWithHeader() {
        return this.settingsListWithHeaderLazy.getValue();
    }

    /**
     * Property references naming the two lazily backed getters by name and JVM signature, in the
     * same order as the getters are declared.
     */
    static final KProperty[] propertyDelegates =
            new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChartAlertsSettings.class),
                    "settingsList",
                    "getSettingsList()Ljava/util/List;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChartAlertsSettings.class), "settingsListWithHeader", "getSettingsListWithHeader()Ljava/util/List;"))};

}
