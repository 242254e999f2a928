package com.lorrerel.utils;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.profinanceapi.models.enums.EAlertActionType;
import com.lorrerel.profinanceapi.models.enums.EAlertAfterExecute;
import com.lorrerel.profinanceapi.models.enums.EAlertCondition;
import com.lorrerel.profinanceapi.models.enums.EAlertImportance;
import com.lorrerel.profinanceapi.models.enums.EAlertNotificationType;
import com.lorrerel.profinanceapi.models.enums.EAlertType;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/lorrerel/utils/AlertUtils;",
        "", "()V", "Companion", "app_ColmexRelease"})
public final class AlertUtils {
    public static final AlertUtils.Companion Companion = new AlertUtils.Companion(null);

    @Metadata(mv = {1, 1, 15}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006J\u000e\u0010\u0007\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\tJ\u000e\u0010\n\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\fJ\u000e\u0010\r\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\u000fJ\u000e\u0010\u0010\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\u000fJ\u000e\u0010\u0011\u001a\u00020\u00042\u0006\u0010\u0012\u001a\u00020\u0013J\u000e\u0010\u0014\u001a\u00020\u00042\u0006\u0010\u0015\u001a\u00020\u0016\u00a8\u0006\u0017", d2 = {"Lcom/lorrerel/utils/AlertUtils$Companion;",
            "", "()V", "getActionTypeStr", "", "actionType",
            "Lcom/lorrerel/profinanceapi/models/enums/EAlertActionType;", "getAfterExecuteStr", "afterExecute",
            "Lcom/lorrerel/profinanceapi/models/enums/EAlertAfterExecute;", "getAlertTypeStr", "alertType",
            "Lcom/lorrerel/profinanceapi/models/enums/EAlertType;", "getConditionSignStr", "condition",
            "Lcom/lorrerel/profinanceapi/models/enums/EAlertCondition;", "getConditionStr", "getImportanceStr",
            "importance", "Lcom/lorrerel/profinanceapi/models/enums/EAlertImportance;", "getNotificationTypeStr",
            "notificationType", "Lcom/lorrerel/profinanceapi/models/enums/EAlertNotificationType;",
            "app_ColmexRelease"})
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final String getNotificationTypeStr(EAlertNotificationType notificationType) {
            StringManager stringManager;
            int resId;
            switch (notificationType) {
                case POPUP:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_pop_up;
                    break;
                case SOUND:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_sound;
                    break;
                case EMAIL:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_email;
                    break;
                case PUSH:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_push;
                    break;
                default:
                    return "-";
            }
            return stringManager.getString(resId);
        }

        public final String getActionTypeStr(EAlertActionType actionType) {
            StringManager stringManager;
            int resId;
            switch (actionType) {
                case PLACE_ORDER_NOTIFY:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_place_order;
                    break;
                case NOTIFY:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_notify;
                    break;
                default:
                    return "-";
            }
            return stringManager.getString(resId);
        }

        public final String getAfterExecuteStr(EAlertAfterExecute afterExecute) {
            StringManager stringManager;
            int resId;
            switch (afterExecute) {
                case STOP:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_stop;
                    break;
                case REMOVE:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_remove;
                    break;
                default:
                    return "-";
            }
            return stringManager.getString(resId);
        }

        public final String getImportanceStr(EAlertImportance importance) {
            StringManager stringManager;
            int resId;
            switch (importance) {
                case HIGH:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_high;
                    break;
                case MEDIUM:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_medium;
                    break;
                case LOW:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_low;
                    break;
                default:
                    return "-";
            }
            return stringManager.getString(resId);
        }

        public final String getConditionStr(EAlertCondition condition) {
            StringManager stringManager;
            int resId;
            switch (condition) {
                case MORE:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_more;
                    break;
                case LESS:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_less;
                    break;
                case MORE_EQUAL:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_more_equal;
                    break;
                case LESS_EQUAL:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_less_equal;
                    break;
                default:
                    return "-";
            }
            return stringManager.getString(resId);
        }

        public final String getAlertTypeStr(EAlertType alertType) {
            StringManager stringManager;
            int resId;
            switch (alertType) {
                case ASK:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_ask;
                    break;
                case BID:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_bid;
                    break;
                case LAST:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_last;
                    break;
                case CHANGE:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_change;
                    break;
                case VOLUME:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_volume;
                    break;
                default:
                    return "-";
            }
            return stringManager.getString(resId);
        }

        public final String getConditionSignStr(EAlertCondition condition) {
            StringManager stringManager;
            int resId;
            switch (condition) {
                case MORE:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_more_sign;
                    break;
                case LESS:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_less_sign;
                    break;
                case MORE_EQUAL:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_more_equal_sign;
                    break;
                case LESS_EQUAL:
                    stringManager = StringManager.INSTANCE;
                    resId = R.string.alerts_less_equal_sign;
                    break;
                default:
                    return "-";
            }
            return stringManager.getString(resId);
        }
    }
}
