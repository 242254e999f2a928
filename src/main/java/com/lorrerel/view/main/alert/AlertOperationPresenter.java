/*
 * Holds the alert that the create-alert form edits and builds each of its rows on first request.
 * Each row copies its DynamicAlertObjects template but reads the value it shows from the current
 * alert each time it is drawn. Because those readers use the alert field at each call, setAlert or
 * setAlertId can swap the alert under rows already built, and onAlertCreated then tells the screen
 * to redraw. Most rows' change handlers write the picked value back into the alert and then run
 * onApplyAlert; some run the type-changed or refresh callback first. Callbacks left unset are
 * skipped.
 */
package com.lorrerel.view.main.alert;

import android.content.Context;
import android.text.InputFilter;

import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.AlertCondition;
import com.lorrerel.profinanceapi.models.enums.AlertPriceType;
import com.lorrerel.profinanceapi.models.enums.AlertType;
import com.lorrerel.profinanceapi.models.enums.EAlertActionType;
import com.lorrerel.profinanceapi.models.enums.EAlertAfterExecute;
import com.lorrerel.profinanceapi.models.enums.EAlertCondition;
import com.lorrerel.profinanceapi.models.enums.EAlertImportance;
import com.lorrerel.profinanceapi.models.enums.EAlertNotificationType;
import com.lorrerel.profinanceapi.models.enums.EAlertType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.utils.extensions.AlertTextKt;
import com.lorrerel.utils.filters.InputFilterNumber;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The create-alert screen's form: the alert being created or edited, the eleven rows of
 * DynamicAlertObjects bound to it (titles, ids and choices from there, the shown values from the
 * alert), and the screen's callbacks that the rows' taps and changes run.
 */
public final class AlertOperationPresenter {
    /**
     * Templates for the rows: their titles, names, values, hints and view ids are carried into the
     * rows built below.
     */
    private final DynamicAlertObjects alertObjects;
    private final HeaderFields headerFields = new HeaderFields();
    /**
     * The form starts on a new alert for SymbolID(-1, -1); setAlertId with a null or unknown id
     * keeps the current symbol for its new alert.
     */
    private Alert alert = new Alert(new SymbolID(-1, -1));
    /**
     * Screen callbacks; any of them may stay null, since run skips a null one.
     */
    private Function0<Unit> onRefreshAlerts;
    private Function0<Unit> onAlertCreated;
    private Function0<Unit> onSelectInstrument;
    private Function0<Unit> onOpenTrade;
    private Function0<Unit> onClearAlert;
    private Function0<Unit> onAlertTypeChanged;
    private Function0<Unit> onApplyAlert;
    private Function0<Unit> onDeleteAlert;

    private DynamicObject.ButtonObject symbolObject;
    private DynamicObject.ListObject<EAlertType> alertTypeObject;
    private DynamicObject.ListObject<EAlertCondition> conditionObject;
    private DynamicObject.InputObject valueObject;
    /**
     * The last text typed into the value row, kept so the field can show it as typed while it
     * still parses to the alert's price.
     */
    private String typedValue;
    private DynamicObject.ListObject<EAlertActionType> actionObject;
    private DynamicObject.ListObject<EAlertImportance> importanceObject;
    private DynamicObject.ButtonWithInfoObject expirationObject;
    private DynamicObject.ListWithCheckObject<EAlertNotificationType> notificationTypeObject;
    private DynamicObject.ListObject<EAlertAfterExecute> afterExecuteObject;
    private DynamicObject.MessageObject messageObject;
    private DynamicObject.ButtonOEWithInfoObject orderParametersObject;

    /**
     * No rows are built here; each getter builds its row on its first call.
     */
    public AlertOperationPresenter(Context context) {
        this.alertObjects = new DynamicAlertObjects(context);
    }

    /** What the screen's header shows of the alert: the action button's colour. */
    public static final class HeaderFields {
        /**
         * Nothing in this class writes this value; setAlertId changes the edited alert, not this
         * field.
         */
        private int alertId;

        public int getAlertId() {
            return alertId;
        }

        public void setAlertId(int alertId) {
            this.alertId = alertId;
        }
    }

    /**
     * Invokes the callback if one is set and always returns Unit, so row lambdas that must return
     * Unit can end with this call.
     */
    private static Unit run(Function0<Unit> listener) {
        if (listener != null) {
            listener.invoke();
        }
        return Unit.INSTANCE;
    }

    /** After each edit of a row: the alert has changed. */
    private Unit applied() {
        return run(onApplyAlert);
    }

    public Alert getAlert() {
        return alert;
    }

    /**
     * Replaces the edited alert without rebuilding any row; each row reads the new alert at its
     * next draw, and onAlertCreated lets the screen trigger that draw.
     */
    public void setAlert(Alert alert) {
        this.alert = alert;
        run(onAlertCreated);
    }

    /** Edits a copy of the stored alert with this id; any other id starts a new alert. */
    public void setAlertId(Integer alertId) {
        // A null id skips the lookup, and a null id or one missing from the cache yields a new
        // alert for the symbol the form already holds.
        Alert stored = alertId != null ? ServerApi.getInstance().getDataCache().getAlerts().get(alertId) : null;
        Alert edited = stored != null ? stored.copy() : new Alert(alert.getSymbolID());
        // A new alert, or a stored one without symbol info, takes the info from the symbols map,
        // so the symbol row has a name and the value filter has digits; it stays null when the map
        // lacks the symbol.
        if (edited.getSymbolInfo() == null) {
            edited.setSymbolInfo(ServerApi.getInstance().getDataCache().getSymbolsMap().get(edited.getSymbolID()));
        }
        setAlert(edited);
    }

    public HeaderFields getHeaderFields() {
        return headerFields;
    }

    public void setOnRefreshAlerts(Function0<Unit> listener) {
        this.onRefreshAlerts = listener;
    }

    public void setOnAlertCreated(Function0<Unit> listener) {
        this.onAlertCreated = listener;
    }

    public void setOnSelectInstrument(Function0<Unit> listener) {
        this.onSelectInstrument = listener;
    }

    public void setOnOpenTrade(Function0<Unit> listener) {
        this.onOpenTrade = listener;
    }

    public void setOnClearAlert(Function0<Unit> listener) {
        this.onClearAlert = listener;
    }

    public void setOnAlertTypeChanged(Function0<Unit> listener) {
        this.onAlertTypeChanged = listener;
    }

    public void setOnApplyAlert(Function0<Unit> listener) {
        this.onApplyAlert = listener;
    }

    public void setOnDeleteAlert(Function0<Unit> listener) {
        this.onDeleteAlert = listener;
    }

    // The form's rows, built once and bound to whichever alert the form holds.

    /** The list row showing the alert's current value. */
    private static <T> DynamicObject.ListObject<T> bound(DynamicObject.ListObject<T> row, Function0<T> selected) {
        // Keeps every field of the template except its selected supplier, which here reads the
        // current alert at each draw.
        return new DynamicObject.ListObject<>(row.getTitle(), row.getNames(), row.getValues(), selected, row.getInfo(), row.getViewId(), row.isEnabled());
    }

    /** The symbol: a tap opens the instrument search. */
    public DynamicObject getFirstAlertObject() {
        // Built once; the name lambda reads the alert field on each draw, so it follows setAlert,
        // and a symbol without info shows an empty name.
        if (symbolObject == null) {
            DynamicObject.ButtonObject row = alertObjects.createSymbolObject();
            symbolObject = new DynamicObject.ButtonObject(row.getTitle(),
                    () -> alert.getSymbolInfo() != null ? alert.getSymbolInfo().getName() : "", row.getViewId());
            symbolObject.setOnClick(() -> run(onSelectInstrument));
        }
        return symbolObject;
    }

    /** The watched value (ask, bid, last, change, volume). */
    public DynamicObject getSecondAlertObject() {
        if (alertTypeObject == null) {
            alertTypeObject = bound(alertObjects.createAlertTypeObject(), () -> alert.getAlertType());
            alertTypeObject.setOnChange(type -> {
                // The list's EAlertType is mapped to the alert's AlertType by constant name, so
                // both enums need matching names or valueOf throws IllegalArgumentException.
                alert.setType(AlertType.valueOf(type.name()));
                // The type-changed callback runs before onApplyAlert, so the screen reacts to the
                // new type first.
                run(onAlertTypeChanged);
                return applied();
            });
        }
        return alertTypeObject;
    }

    public DynamicObject getThirdAlertObject() {
        if (conditionObject == null) {
            conditionObject = bound(alertObjects.createConditionObject(), () -> alert.getAlertCondition());
            conditionObject.setOnChange(condition -> {
                // Uses the same name mapping as the type row, here from EAlertCondition to
                // AlertCondition.
                alert.setCondition(AlertCondition.valueOf(condition.name()));
                return applied();
            });
        }
        return conditionObject;
    }

    /** The typed value as a number (',' as the decimal point); NaN when it holds none. */
    private static double number(String text) {
        try {
            // Accepts a comma as the decimal mark by swapping it for a dot: " 1,5 " gives 1.5,
            // while "1,234.5" becomes "1.234.5" and gives NaN, as does empty text.
            return Double.parseDouble(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * The value the condition compares against, as the alert's text writes it (the symbol's decimals),
     * or as typed while the typing stands for it; text that holds no number (emptied) leaves the
     * alert its value, which the field then shows again.
     */
    public DynamicObject getFourthAlertObject() {
        if (valueObject == null) {
            DynamicObject.InputObject row = alertObjects.createValueObject();
            // The field shows the typed text when it parses to exactly the alert's price, so "1,5"
            // stays as typed after price 1.5 is stored. Otherwise it shows empty text for a NaN
            // price, else the formatted value. Double.compare treats NaN as equal to NaN, so empty
            // text over a NaN price stays shown. The filter allows max(2, price digits) decimals:
            // a symbol with 4 price digits allows 4, and one without info allows 2.
            valueObject = new DynamicObject.InputObject(row.getTitle(), row.getViewId(),
                    () -> typedValue != null && Double.compare(number(typedValue), alert.getPrice()) == 0 ? typedValue
                            : Double.isNaN(alert.getPrice()) ? "" : AlertTextKt.getFormatValue(alert), row.getHint(),
                    () -> new InputFilter[]{new InputFilterNumber(true, true, -Double.MAX_VALUE, Double.MAX_VALUE,
                            Math.max(2, alert.getSymbolInfo() != null ? alert.getSymbolInfo().getPriceDigits() : 0))});
            valueObject.setOnChange(value -> {
                // The text is kept even when it is not a number, but only a parsable value reaches
                // the alert; onApplyAlert runs either way.
                typedValue = value;
                if (!Double.isNaN(number(value))) alert.setPrice(number(value));
                return applied();
            });
        }
        return valueObject;
    }

    /** Notify only, or notify and place an order: the order row shows only for the latter. */
    public DynamicObject getFifthAlertObject() {
        if (actionObject == null) {
            // The action and the price type map both ways by constant name, so EAlertActionType
            // and AlertPriceType need the same names.
            actionObject = bound(alertObjects.createActionObject(), () -> EAlertActionType.valueOf(alert.getPriceType().name()));
            actionObject.setOnChange(action -> {
                alert.setPriceType(AlertPriceType.valueOf(action.name()));
                // onRefreshAlerts runs before onApplyAlert so the screen can redraw the order row,
                // whose visibility reads the price type.
                run(onRefreshAlerts);
                return applied();
            });
        }
        return actionObject;
    }

    public DynamicObject getSixthAlertObject() {
        if (importanceObject == null) {
            importanceObject = bound(alertObjects.createImportanceObject(), () -> alert.getImportance());
            importanceObject.setOnChange(importance -> {
                alert.setImportance(importance);
                return applied();
            });
        }
        return importanceObject;
    }

    public DynamicObject getSeventhAlertObject() {
        if (expirationObject == null) {
            DynamicObject.ButtonWithInfoObject row = alertObjects.createExpirationObject();
            expirationObject = new DynamicObject.ButtonWithInfoObject(row.getTitle(),
                    () -> alert.getDate() != null ? DateFormat.getDateInstance().format(alert.getDate()) : "", row.getViewId(), row.getInfoViewId());
            // a tap picks the day the alert expires, from today on
            expirationObject.setOnClick(() -> {
                DialogManager.INSTANCE.createCalendar(calendar -> {
                    // The earliest pickable day is the moment the calendar asks; the calendar
                    // opens at the alert's date, which may be null.
                    calendar.setMinDate(dialog -> new Date());
                    calendar.setNowDate(dialog -> alert.getDate());
                    calendar.onSelectDate(date -> {
                        alert.setDate(date);
                        return applied();
                    });
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
        }
        return expirationObject;
    }

    /** The ways the alert notifies, kept as the bit mask of their ids. */
    public DynamicObject getEighthAlertObject() {
        if (notificationTypeObject == null) {
            DynamicObject.ListWithCheckObject<EAlertNotificationType> row = alertObjects.createNotificationTypeObject();
            // A type is checked when its id shares a bit with the mask: with mask 5, types with
            // ids 1 and 4 are checked and one with id 2 is not.
            notificationTypeObject = new DynamicObject.ListWithCheckObject<>(row.getTitle(), row.getNames(), row.getValues(), () -> {
                List<EAlertNotificationType> picked = new ArrayList<>();
                for (EAlertNotificationType type : row.getValues().invoke()) {
                    if ((alert.getNotificationType() & type.getId()) != 0) picked.add(type);
                }
                return picked;
            }, row.getViewId());
            notificationTypeObject.setOnChange(types -> {
                // The mask is rebuilt from the checked types alone: checking ids 1 and 4 stores 5,
                // and checking none stores 0.
                int mask = 0;
                for (EAlertNotificationType type : types) {
                    mask |= type.getId();
                }
                alert.setNotificationType(mask);
                return applied();
            });
        }
        return notificationTypeObject;
    }

    public DynamicObject getNinthAlertObject() {
        if (afterExecuteObject == null) {
            afterExecuteObject = bound(alertObjects.createAfterExecuteObject(), () -> alert.getAfterExecute());
            afterExecuteObject.setOnChange(afterExecute -> {
                alert.setAfterExecute(afterExecute);
                return applied();
            });
        }
        return afterExecuteObject;
    }

    public DynamicObject getTenthAlertObject() {
        if (messageObject == null) {
            DynamicObject.MessageObject row = alertObjects.createMessageObject();
            // A null message shows as empty text.
            messageObject = new DynamicObject.MessageObject(row.getViewId(), () -> alert.getMessage() != null ? alert.getMessage() : "",
                    row.getHint(), row.getLines(), row.getCaption(), row.getFilters());
            messageObject.setOnChange(message -> {
                alert.setMessage(message);
                return Unit.INSTANCE;
            });
        }
        return messageObject;
    }

    /** The order the alert places: a tap opens the order entry. */
    public DynamicObject getEleventhAlertObject() {
        if (orderParametersObject == null) {
            // This row is used as the template returns it, not rebuilt; only its tap and its
            // visibility are set here.
            orderParametersObject = alertObjects.createOrderParametersObject();
            orderParametersObject.setOnClick(() -> run(onOpenTrade));
            // The price type changes only through the action row, which also runs onRefreshAlerts.
            orderParametersObject.setVisibilityCondition(() -> alert.getPriceType() == AlertPriceType.PLACE_ORDER_NOTIFY);
        }
        return orderParametersObject;
    }
}
