package com.lorrerel.view.main.alert;

import android.content.Context;

import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.profinanceapi.models.enums.EAlertActionType;
import com.lorrerel.profinanceapi.models.enums.EAlertAfterExecute;
import com.lorrerel.profinanceapi.models.enums.EAlertCondition;
import com.lorrerel.profinanceapi.models.enums.EAlertImportance;
import com.lorrerel.profinanceapi.models.enums.EAlertNotificationType;
import com.lorrerel.profinanceapi.models.enums.EAlertType;
import com.lorrerel.utils.AlertUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\0v\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\f\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00070\u0019J\f\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\n0\u0019J\f\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\r0\u0019J\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00100\u0019J\u0006\u0010\u001d\u001a\u00020\u001eJ\f\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020\u00130\u0019J\u0006\u0010 \u001a\u00020!J\f\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u00170#J\u0006\u0010$\u001a\u00020%J\u0006\u0010&\u001a\u00020'J\u0006\u0010(\u001a\u00020)R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\bR\u0016\u0010\t\u001a\b\u0012\u0004\u0012\u00020\n0\u0006X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u000bR\u0016\u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\u0006X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u000eR\u0016\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00100\u0006X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0011R\u0016\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00130\u0006X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0014R\u0014\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00170\u0016X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006*", d2 = {"Lcom/lorrerel/view/main/alerts/createAlert/DynamicAlertObjects;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "mActionList", "", "Lcom/lorrerel/profinanceapi/models/enums/EAlertActionType;", "[Lcom/lorrerel/profinanceapi/models/enums/EAlertActionType;", "mAfterExecuteList", "Lcom/lorrerel/profinanceapi/models/enums/EAlertAfterExecute;", "[Lcom/lorrerel/profinanceapi/models/enums/EAlertAfterExecute;", "mAlertTypeList", "Lcom/lorrerel/profinanceapi/models/enums/EAlertType;", "[Lcom/lorrerel/profinanceapi/models/enums/EAlertType;", "mConditionList", "Lcom/lorrerel/profinanceapi/models/enums/EAlertCondition;", "[Lcom/lorrerel/profinanceapi/models/enums/EAlertCondition;", "mImportanceList", "Lcom/lorrerel/profinanceapi/models/enums/EAlertImportance;", "[Lcom/lorrerel/profinanceapi/models/enums/EAlertImportance;", "mNotificationTypeList", "", "Lcom/lorrerel/profinanceapi/models/enums/EAlertNotificationType;", "createActionObject", "Lcom/lorrerel/core/models/dynObject/DynamicObject$ListObject;", "createAfterExecuteObject", "createAlertTypeObject", "createConditionObject", "createExpirationObject", "Lcom/lorrerel/core/models/dynObject/DynamicObject$ButtonWithInfoObject;", "createImportanceObject", "createMessageObject", "Lcom/lorrerel/core/models/dynObject/DynamicObject$MessageObject;", "createNotificationTypeObject", "Lcom/lorrerel/core/models/dynObject/DynamicObject$ListWithCheckObject;", "createOrderParametersObject", "Lcom/lorrerel/core/models/dynObject/DynamicObject$ButtonOEWithInfoObject;", "createSymbolObject", "Lcom/lorrerel/core/models/dynObject/DynamicObject$ButtonObject;", "createValueObject", "Lcom/lorrerel/core/models/dynObject/DynamicObject$InputObject;", "app_BrokerRelease"})
public final class DynamicAlertObjects {
    private final Context context;
    private final EAlertActionType[] actionTypes;
    private final List<EAlertNotificationType> notificationTypes;
    private final EAlertType[] alertTypes;
    private final EAlertCondition[] conditions;
    private final EAlertImportance[] importances;
    private final EAlertAfterExecute[] afterExecuteTypes;

    public DynamicAlertObjects(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        actionTypes = EAlertActionType.values();
        notificationTypes = EAlertNotificationType.Companion.getAll();
        alertTypes = EAlertType.values();
        conditions = EAlertCondition.values();
        importances = EAlertImportance.values();
        afterExecuteTypes = EAlertAfterExecute.values();
    }

    public static final EAlertActionType[] getActionTypes(DynamicAlertObjects dynamicAlertObjects) {
        return dynamicAlertObjects.actionTypes;
    }

    public static final List getNotificationTypes(DynamicAlertObjects dynamicAlertObjects) {
        return dynamicAlertObjects.notificationTypes;
    }

    public static final Context getContext(DynamicAlertObjects dynamicAlertObjects) {
        return dynamicAlertObjects.context;
    }

    public static final EAlertType[] getAlertTypes(DynamicAlertObjects dynamicAlertObjects) {
        return dynamicAlertObjects.alertTypes;
    }

    public static final EAlertCondition[] getConditions(DynamicAlertObjects dynamicAlertObjects) {
        return dynamicAlertObjects.conditions;
    }

    public static final EAlertImportance[] getImportances(DynamicAlertObjects dynamicAlertObjects) {
        return dynamicAlertObjects.importances;
    }

    public static final EAlertAfterExecute[] getAfterExecuteTypes(DynamicAlertObjects dynamicAlertObjects) {
        return dynamicAlertObjects.afterExecuteTypes;
    }

    public final DynamicObject.ButtonObject createSymbolObject() {
        String title = context.getString(com.lorrerel.colmex.R.string.alerts_symbol);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.alerts_symbol)");
        Function0<String> defaultProvider = SymbolDefaultProvider.INSTANCE;
        DynamicObject.ButtonObject buttonObject = new DynamicObject.ButtonObject(title, defaultProvider, com.lorrerel.colmex.R.id.id_create_alert_symbol);
        buttonObject.setOnClick(SymbolChangedNoOp.INSTANCE);
        return buttonObject;
    }

    public final DynamicObject.ListObject<EAlertActionType> createActionObject() {
        String title = context.getString(com.lorrerel.colmex.R.string.alerts_action);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.alerts_action)");
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
        final class ActionNamesProvider extends Lambda implements Function0 {
            ActionNamesProvider() {
                super(0);
            }

            public final List<String> provide() {
                EAlertActionType[] actionTypes = getActionTypes(DynamicAlertObjects.this);
                Collection<String> names = new ArrayList<>(actionTypes.length);
                for (EAlertActionType actionType : actionTypes) {
                    names.add(AlertUtils.Companion.getActionTypeStr(actionType));
                }
                return (List) names;
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0 namesProvider = new ActionNamesProvider();
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/profinanceapi/models/enums/EAlertActionType;", "invoke"})
        final class ActionTypesProvider extends Lambda implements Function0 {
            ActionTypesProvider() {
                super(0);
            }

            public final List<EAlertActionType> provide() {
                return kotlin.collections.ArraysKt.toList(getActionTypes(DynamicAlertObjects.this));
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0 typesProvider = new ActionTypesProvider();
        Function0 defaultProvider = NotifyActionProvider.INSTANCE;
        Function0 nullProvider = ActionNullProvider.INSTANCE;
        DynamicObject.ListObject<EAlertActionType> listObject = new DynamicObject.ListObject<>(title, namesProvider, typesProvider, defaultProvider, nullProvider, com.lorrerel.colmex.R.id.id_create_alert_action, null, 64, null);
        listObject.setOnChange(ActionChangeHandler.INSTANCE);
        listObject.setEnabledProvider(BooleanFlagProvider.INSTANCE);
        return listObject;
    }

    public final DynamicObject.ListWithCheckObject<EAlertNotificationType> createNotificationTypeObject() {
        String title = context.getString(com.lorrerel.colmex.R.string.alerts_notification_type);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.stri\u2026alerts_notification_type)");
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
        final class NotificationNamesProvider extends Lambda implements Function0 {
            NotificationNamesProvider() {
                super(0);
            }

            public final List<String> provide() {
                Iterable notificationTypes = getNotificationTypes(DynamicAlertObjects.this);
                Collection names = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(notificationTypes, 10));
                for (Object item : notificationTypes) {
                    EAlertNotificationType it = (EAlertNotificationType) item;
                    Object name = AlertUtils.Companion.getNotificationTypeStr(it);
                    names.add(name);
                }
                return (List) names;
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0 namesProvider = new NotificationNamesProvider();
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/profinanceapi/models/enums/EAlertNotificationType;", "invoke"})
        final class NotificationTypeListProvider extends Lambda implements Function0 {
            NotificationTypeListProvider() {
                super(0);
            }

            public final List<EAlertNotificationType> provide() {
                return kotlin.collections.CollectionsKt.toList(getNotificationTypes(DynamicAlertObjects.this));
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0 typesProvider = new NotificationTypeListProvider();
        Function0 defaultProvider = NotificationTypesProvider.INSTANCE;
        DynamicObject.ListWithCheckObject listWithCheckObject = new DynamicObject.ListWithCheckObject<>(title, namesProvider, typesProvider, defaultProvider, com.lorrerel.colmex.R.id.id_create_alert_notification_type);
        listWithCheckObject.setOnChange(NotificationTypesChangeHandler.INSTANCE);
        return listWithCheckObject;
    }

    public final DynamicObject.ButtonOEWithInfoObject createOrderParametersObject() {
        String title = context.getString(com.lorrerel.colmex.R.string.alerts_order_parameters);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.stri\u2026.alerts_order_parameters)");
        @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
        final class OrderParamsLabelProvider extends Lambda implements Function0 {
            OrderParamsLabelProvider() {
                super(0);
            }

            public final String provide() {
                String string = getContext(DynamicAlertObjects.this).getString(com.lorrerel.colmex.R.string.alerts_oe);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.alerts_oe)");
                return string;
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0<String> labelProvider = new OrderParamsLabelProvider();
        Function0<String> defaultProvider = OrderParamsDefaultProvider.INSTANCE;
        DynamicObject.ButtonOEWithInfoObject buttonObject = new DynamicObject.ButtonOEWithInfoObject(title, labelProvider, defaultProvider, com.lorrerel.colmex.R.id.id_create_alert_order_parameters, com.lorrerel.colmex.R.id.id_create_alert_info_order_parameters);
        buttonObject.setOnClick(OrderParamsNoOp.INSTANCE);
        return buttonObject;
    }

    public final DynamicObject.ListObject<EAlertType> createAlertTypeObject() {
        String title = context.getString(com.lorrerel.colmex.R.string.alerts_alert_type);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.alerts_alert_type)");
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
        final class AlertTypeNamesProvider extends Lambda implements Function0 {
            AlertTypeNamesProvider() {
                super(0);
            }

            public final List<String> provide() {
                EAlertType[] alertTypes = getAlertTypes(DynamicAlertObjects.this);
                Collection<String> names = new ArrayList<>(alertTypes.length);
                for (EAlertType alertType : alertTypes) {
                    names.add(AlertUtils.Companion.getAlertTypeStr(alertType));
                }
                return (List) names;
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0 namesProvider = new AlertTypeNamesProvider();
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/profinanceapi/models/enums/EAlertType;", "invoke"})
        final class AlertTypesProvider extends Lambda implements Function0 {
            AlertTypesProvider() {
                super(0);
            }

            public final List<EAlertType> provide() {
                return kotlin.collections.ArraysKt.toList(getAlertTypes(DynamicAlertObjects.this));
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0 typesProvider = new AlertTypesProvider();
        Function0 defaultProvider = AlertTypeDefaultProvider.INSTANCE;
        Function0 nullProvider = AlertTypeNullProvider.INSTANCE;
        DynamicObject.ListObject<EAlertType> listObject = new DynamicObject.ListObject<>(title, namesProvider, typesProvider, defaultProvider, nullProvider, com.lorrerel.colmex.R.id.id_create_alert_alert_type, null, 64, null);
        listObject.setOnChange(AlertTypeChangeHandler.INSTANCE);
        return listObject;
    }

    public final DynamicObject.ListObject<EAlertCondition> createConditionObject() {
        String title = context.getString(com.lorrerel.colmex.R.string.alerts_condition);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.alerts_condition)");
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
        final class ConditionNamesProvider extends Lambda implements Function0 {
            ConditionNamesProvider() {
                super(0);
            }

            public final List<String> provide() {
                EAlertCondition[] conditions = getConditions(DynamicAlertObjects.this);
                Collection<String> names = new ArrayList<>(conditions.length);
                for (EAlertCondition condition : conditions) {
                    names.add(AlertUtils.Companion.getConditionStr(condition));
                }
                return (List) names;
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0 namesProvider = new ConditionNamesProvider();
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/profinanceapi/models/enums/EAlertCondition;", "invoke"})
        final class ConditionTypesProvider extends Lambda implements Function0 {
            ConditionTypesProvider() {
                super(0);
            }

            public final List<EAlertCondition> provide() {
                return kotlin.collections.ArraysKt.toList(getConditions(DynamicAlertObjects.this));
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0 typesProvider = new ConditionTypesProvider();
        Function0 defaultProvider = ConditionDefaultProvider.INSTANCE;
        Function0 nullProvider = ConditionNullProvider.INSTANCE;
        DynamicObject.ListObject<EAlertCondition> listObject = new DynamicObject.ListObject<>(title, namesProvider, typesProvider, defaultProvider, nullProvider, com.lorrerel.colmex.R.id.id_create_alert_condition, null, 64, null);
        listObject.setOnChange(ConditionChangeHandler.INSTANCE);
        return listObject;
    }

    public final DynamicObject.InputObject createValueObject() {
        String title = context.getString(com.lorrerel.colmex.R.string.alerts_value);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.alerts_value)");
        Function0 filterProvider = ValueInputFilter.INSTANCE;
        Function0<String> defaultProvider = ValueDefaultProvider.INSTANCE;
        DynamicObject.InputObject inputObject = new DynamicObject.InputObject(title, com.lorrerel.colmex.R.id.id_create_alert_value, defaultProvider, null, filterProvider, 8, null);
        inputObject.setOnChange(ValueChangeHandler.INSTANCE);
        return inputObject;
    }

    public final DynamicObject.ListObject<EAlertImportance> createImportanceObject() {
        String title = context.getString(com.lorrerel.colmex.R.string.alerts_importance);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.alerts_importance)");
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
        final class ImportanceNamesProvider extends Lambda implements Function0 {
            ImportanceNamesProvider() {
                super(0);
            }

            public final List<String> provide() {
                EAlertImportance[] importances = getImportances(DynamicAlertObjects.this);
                Collection<String> names = new ArrayList<>(importances.length);
                for (EAlertImportance importance : importances) {
                    names.add(AlertUtils.Companion.getImportanceStr(importance));
                }
                return (List) names;
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0 namesProvider = new ImportanceNamesProvider();
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/profinanceapi/models/enums/EAlertImportance;", "invoke"})
        final class ImportanceTypesProvider extends Lambda implements Function0 {
            ImportanceTypesProvider() {
                super(0);
            }

            public final List<EAlertImportance> provide() {
                return kotlin.collections.ArraysKt.toList(getImportances(DynamicAlertObjects.this));
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0 typesProvider = new ImportanceTypesProvider();
        Function0 defaultProvider = ImportanceDefaultProvider.INSTANCE;
        Function0 nullProvider = NullResultFunction.INSTANCE;
        DynamicObject.ListObject listObject = new DynamicObject.ListObject<>(title, namesProvider, typesProvider, defaultProvider, nullProvider, com.lorrerel.colmex.R.id.id_create_alert_importance, null);
        listObject.setOnChange(ImportanceChangeHandler.INSTANCE);
        return listObject;
    }

    public final DynamicObject.ButtonWithInfoObject createExpirationObject() {
        String title = context.getString(com.lorrerel.colmex.R.string.alerts_expiration);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.alerts_expiration)");
        Function0<String> defaultProvider = ExpirationDefaultProvider.INSTANCE;
        DynamicObject.ButtonWithInfoObject buttonObject = new DynamicObject.ButtonWithInfoObject(title, defaultProvider, com.lorrerel.colmex.R.id.id_create_alert_expiration, com.lorrerel.colmex.R.id.id_create_alert_info_expiration);
        buttonObject.setOnClick(ExpirationNoOp.INSTANCE);
        return buttonObject;
    }

    public final DynamicObject.ListObject<EAlertAfterExecute> createAfterExecuteObject() {
        String title = context.getString(com.lorrerel.colmex.R.string.alerts_after_execute);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.alerts_after_execute)");
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
        final class AfterExecuteNamesProvider extends Lambda implements Function0 {
            AfterExecuteNamesProvider() {
                super(0);
            }

            public final List<String> provide() {
                EAlertAfterExecute[] afterExecuteTypes = getAfterExecuteTypes(DynamicAlertObjects.this);
                Collection<String> names = new ArrayList<>(afterExecuteTypes.length);
                for (EAlertAfterExecute afterExecute : afterExecuteTypes) {
                    names.add(AlertUtils.Companion.getAfterExecuteStr(afterExecute));
                }
                return (List) names;
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0 namesProvider = new AfterExecuteNamesProvider();
        @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/profinanceapi/models/enums/EAlertAfterExecute;", "invoke"})
        final class AfterExecuteTypesProvider extends Lambda implements Function0 {
            AfterExecuteTypesProvider() {
                super(0);
            }

            public final List<EAlertAfterExecute> provide() {
                return kotlin.collections.ArraysKt.toList(getAfterExecuteTypes(DynamicAlertObjects.this));
            }

            @Override
            public Object invoke() {
                return this.provide();
            }
        }

        Function0 typesProvider = new AfterExecuteTypesProvider();
        Function0 defaultProvider = AfterExecuteDefaultProvider.INSTANCE;
        Function0 nullProvider = AfterExecuteNullProvider.INSTANCE;
        DynamicObject.ListObject<EAlertAfterExecute> listObject = new DynamicObject.ListObject<>(title, namesProvider, typesProvider, defaultProvider, nullProvider, com.lorrerel.colmex.R.id.id_create_alert_after_execute, null, 64, null);
        listObject.setOnChange(AfterExecuteChangeHandler.INSTANCE);
        return listObject;
    }

    public final DynamicObject.MessageObject createMessageObject() {
        Function0 filterProvider = LengthFilterProvider.INSTANCE;
        Function0<String> defaultProvider = EmptyStringProvider.INSTANCE;
        DynamicObject.MessageObject messageObject = new DynamicObject.MessageObject(com.lorrerel.colmex.R.id.id_create_alert_message, defaultProvider, null, 1, null, filterProvider, 20, null);
        messageObject.setOnChange(StringChangeHandler.INSTANCE);
        return messageObject;
    }
}
