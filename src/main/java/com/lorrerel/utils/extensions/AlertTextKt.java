package com.lorrerel.utils.extensions;

import com.lorrerel.MainApp;
import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.AlertUtils;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\0\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\u001a\n\u0010\r\u001a\u00020\u000e*\u00020\u0002\"\u0015\u0010\0\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\"\u0015\u0010\u0005\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0004\"\u0015\u0010\u0007\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\u0004\"\u0015\u0010\t\u001a\u00020\n*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\u000f", d2 = {"formatValue",
        "", "Lcom/lorrerel/profinanceapi/models/records/Alert;", "getFormatValue",
        "(Lcom/lorrerel/profinanceapi/models/records/Alert;)Ljava/lang/String;", "generateConditionStr",
        "getGenerateConditionStr", "generateEventLogText", "getGenerateEventLogText", "getImportanceColor", "",
        "getGetImportanceColor", "(Lcom/lorrerel/profinanceapi/models/records/Alert;)I", "generateMessage", "",
        "app_ColmexRelease"})
public final class AlertTextKt {
    public static final void generateMessage(Alert generateMessage) {
        SymbolInfo symbolInfo = generateMessage.getSymbolInfo();
        String symbolName;
        if (symbolInfo == null || (symbolName = symbolInfo.getName()) == null) {
            symbolName = "";
        }
        String alertMsg = symbolName + " " + AlertUtils.Companion.getAlertTypeStr(generateMessage.getAlertType()) + " " + AlertUtils.Companion
                .getConditionStr(generateMessage.getCondition()) + " " + getFormatValue(generateMessage);
        generateMessage.setMessage(alertMsg);
    }

    public static final int getImportanceColor(Alert alert) {
        int highImportanceColor = ThemeUtils.resolveColor(MainApp.Companion.getContext(), R.attr.color_alerts_notification_red, null, false, 6, null);
        int mediumImportanceColor = ThemeUtils.resolveColor(MainApp.Companion.getContext(), R.attr.color_alerts_notification_yellow, null, false, 6, null);
        int lowImportanceColor = ThemeUtils.resolveColor(MainApp.Companion.getContext(), R.attr.color_alerts_notification_green, null, false, 6, null);
        int importanceColor;
        switch (alert.getImportance()) {
            case HIGH:
                importanceColor = highImportanceColor;
                break;
            case LOW:
                importanceColor = lowImportanceColor;
                break;
            default:
                importanceColor = mediumImportanceColor;
                break;
        }

        return importanceColor;
    }

    public static final String getFormatValue(Alert alert) {
        CharSequence formattedValue;
        String valueText;
        SymbolInfo symbolInfo = alert.getSymbolInfo();
        if (symbolInfo != null) {
            switch (alert.getAlertType()) {
                case ASK:
                case BID:
                case LAST:
                    valueText = SymbolInfo.formatPrice$default(symbolInfo, alert.getValue(), false, false, 6, null);
                    break;
                case CHANGE:
                    valueText = DimensionUtils.formatDecimal(alert.getValue(), 2, null, 2, null);
                    break;
                case VOLUME:
                    valueText = symbolInfo.formatVolume(alert.getValue());
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            formattedValue = (CharSequence) valueText;
        } else {
            formattedValue = (CharSequence) String.valueOf(alert.getValue());
        }

        return formattedValue.toString();
    }

    public static final String getGenerateEventLogText(Alert alert) {
        SymbolInfo symbolInfo = alert.getSymbolInfo();
        String eventLogText;
        if (symbolInfo != null) {
            eventLogText = symbolInfo.getName() + " " + AlertUtils.Companion.getAlertTypeStr(alert.getAlertType()) + " " + AlertUtils.Companion.getConditionStr(alert.getCondition()) + " " + getFormatValue(alert);
        } else {
            eventLogText = "";
        }

        return eventLogText;
    }

    public static final String getGenerateConditionStr(Alert alert) {
        return AlertUtils.Companion.getAlertTypeStr(alert.getAlertType()) + " " + AlertUtils.Companion.getConditionSignStr(alert
                .getCondition()) + " " + getFormatValue(alert);
    }

}
