/*
 * Builds display text and a themed colour for an Alert. generateMessage, getGenerateEventLogText
 * and getGenerateConditionStr each join the alert type, its condition and the value from
 * getFormatValue with single spaces. getImportanceColor maps importance to a colour. The value
 * part depends on the alert type and on whether a SymbolInfo is attached. Only generateMessage
 * writes back, storing its text through setMessage.
 */
package com.lorrerel.utils.extensions;

import com.lorrerel.MainApp;
import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.AlertUtils;

import kotlin.NoWhenBranchMatchedException;

public final class AlertTextKt {
    public static final void generateMessage(Alert generateMessage) {
        SymbolInfo symbolInfo = generateMessage.getSymbolInfo();
        String symbolName;
        // A missing symbol or a null name gives an empty name, so the message then starts with the
        // space separator.
        if (symbolInfo == null || (symbolName = symbolInfo.getName()) == null) {
            symbolName = "";
        }
        String alertMsg = symbolName + " " + AlertUtils.Companion.getAlertTypeStr(generateMessage.getAlertType()) + " " + AlertUtils.Companion
                .getConditionStr(generateMessage.getAlertCondition()) + " " + getFormatValue(generateMessage);
        generateMessage.setMessage(alertMsg);
    }

    public static final int getImportanceColor(Alert alert) {
        // All three theme colours are resolved on every call, before the importance is checked.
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
            // MEDIUM, and any importance other than HIGH and LOW, falls back to the yellow colour.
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
                // ASK, BID and LAST are prices and share the symbol's price format, while VOLUME
                // uses the symbol's general value format.
                case ASK:
                case BID:
                case LAST:
                    valueText = SymbolInfo.formatPrice$default(symbolInfo, alert.getValue(), false, false, 6, null);
                    break;
                case CHANGE:
                    valueText = DimensionUtils.formatDecimal(alert.getValue(), 2, null, 2, null);
                    break;
                case VOLUME:
                    valueText = symbolInfo.formatValue(alert.getValue());
                    break;
                default:
                    // An alert type not listed above throws rather than returning unformatted
                    // text.
                    throw new NoWhenBranchMatchedException();
            }

            formattedValue = valueText;
        } else {
            // With no SymbolInfo, String.valueOf prints the value without any symbol-specific
            // format.
            formattedValue = String.valueOf(alert.getValue());
        }

        return formattedValue.toString();
    }

    public static final String getGenerateEventLogText(Alert alert) {
        SymbolInfo symbolInfo = alert.getSymbolInfo();
        String eventLogText;
        // Unlike generateMessage, a missing SymbolInfo empties the whole text, while a null name
        // is joined as the literal text null.
        if (symbolInfo != null) {
            eventLogText = symbolInfo.getName() + " " + AlertUtils.Companion.getAlertTypeStr(alert.getAlertType()) + " " + AlertUtils.Companion.getConditionStr(alert.getAlertCondition()) + " " + getFormatValue(alert);
        } else {
            eventLogText = "";
        }

        return eventLogText;
    }

    public static final String getGenerateConditionStr(Alert alert) {
        // Uses the condition's sign form and leaves out the symbol name, giving only type, sign
        // and value.
        return AlertUtils.Companion.getAlertTypeStr(alert.getAlertType()) + " " + AlertUtils.Companion.getConditionSignStr(alert
                .getAlertCondition()) + " " + getFormatValue(alert);
    }

}
