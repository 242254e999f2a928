/*
 * Builds the chart section of a settings screen as an ordered list of DynamicObject entries, each
 * bound to one field of the current account session's settings. The constructor resolves each
 * label through the Context and attaches lambdas: a getter that reads the setting, an onChange
 * that writes it back and, for some entries, a visibility check. Getters and setters read
 * AppSession.accountSession on every call, so they act on whichever session is current at that
 * moment. getChartSettingsList builds and filters the list on its first call and returns that same
 * list after that.
 */
package com.lorrerel.view.main.alerts2;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.core.models.data.ChangeSettings;
import com.lorrerel.core.models.data.ReloadChartEvent;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.accountrules.AccountRules;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.utils.enums.EWatermarkMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChartSettings {

    /**
     * The check entries hold only lambdas over the session settings; this class keeps no copy of
     * the setting values themselves.
     */
    private final DynamicObject.CheckObject showOrders;
    private final DynamicObject.CheckObject showPositions;
    private final DynamicObject.CheckObject showAlerts;
    private final DynamicObject.CheckObject fitAlerts;
    private final DynamicObject.CheckObject fitOrdersPositions;
    private final DynamicObject.CheckObject showVolume;
    private final DynamicObject.CheckObject showVisualTradingTif;
    /**
     * List entry whose selectable values are the EWatermarkMode constants, paired with display
     * names built from the same constants.
     */
    private final DynamicObject.ListObject<EWatermarkMode> watermarkMode;
    private final DynamicObject.ColorPickObject watermarkColor;
    private final DynamicObject.CheckObject showExtendedSessions;

    private final DynamicObject.TextObject defaultsHeader;

    /**
     * Lazy so that the visibility lambdas, which query the account repository and the stored
     * watermark mode, run when the list is first requested rather than during construction.
     */
    private final Lazy<List<DynamicObject>> chartSettingsList;

    /**
     * The Context is used only to look up string resources, and each label is resolved once here,
     * so a later locale change does not update the labels of an existing instance.
     */
    public ChartSettings(Context context) {

        String showOrders = context.getString(R.string.settings_label_show_orders);
        // Read on demand, so the state shown follows the session settings at the moment the entry
        // asks for it.
        Function0<Boolean> showOrdersGetter = () -> AppSession.accountSession.getSettings().getChartShowOrders();
        DynamicObject.CheckObject showOrdersObject = new  DynamicObject.CheckObject(showOrders, R.id.id_chart_settings_show_orders, showOrdersGetter,null);
        // Writes straight into the session settings and posts no event, unlike the watermark-mode
        // and extended-sessions entries.
        showOrdersObject.setOnChange((Function1<Boolean, Unit>) value -> {
            AppSession.accountSession.getSettings().setChartShowOrders(value);
            return Unit.INSTANCE;
        });
        this.showOrders = showOrdersObject;


        String showPositions = context.getString(R.string.settings_label_show_positions);
        Function0<Boolean> showPositionsGetter = () -> AppSession.accountSession.getSettings().getChartShowPositions();
        DynamicObject.CheckObject showPositionsObject = new  DynamicObject.CheckObject(showPositions, R.id.id_chart_settings_show_positions, showPositionsGetter,null);
        showPositionsObject.setOnChange((Function1<Boolean, Unit>) value -> {
            AppSession.accountSession.getSettings().setChartShowPositions(value);
            return Unit.INSTANCE;
        });
        this.showPositions = showPositionsObject;

        String showAlerts = context.getString(R.string.settings_label_show_alerts);
        Function0<Boolean> showAlertsGetter = () -> AppSession.accountSession.getSettings().getChartShowAlerts();
        DynamicObject.CheckObject showAlertsObject = new  DynamicObject.CheckObject(showAlerts, R.id.id_chart_settings_show_alerts, showAlertsGetter,null);
        showAlertsObject.setOnChange((Function1<Boolean, Unit>) value -> {
            AppSession.accountSession.getSettings().setChartShowAlerts(value);
            return Unit.INSTANCE;
        });
        // Hidden unless an account is loaded and its rules allow products; a null account or null
        // rules both fall through to false.
        showAlertsObject.setVisible(() -> {
            Account account = ServerApi.Companion.getRepositoryManager().getAccountRepository().getAccount();
            if (account != null) {
                AccountRules rules = account.getAccountRules();
                if (rules != null) {
                    return rules.getAllowProducts();
                }
            }
            return false;
        });
        this.showAlerts = showAlertsObject;

        String fitAlerts = context.getString(R.string.settings_label_fit_alerts);
        Function0<Boolean> fitAlertsGetter = () -> AppSession.accountSession.getSettings().getChartFitAlerts();
        DynamicObject.CheckObject fitAlertsObject = new  DynamicObject.CheckObject(fitAlerts, R.id.id_chart_settings_fit_alerts, fitAlertsGetter,null);
        fitAlertsObject.setOnChange((Function1<Boolean, Unit>) value -> {
            AppSession.accountSession.getSettings().setChartFitAlerts(value);
            return Unit.INSTANCE;
        });
        // Uses the same rule as the show-alerts entry: shown only when the loaded account's rules
        // allow products, and hidden when the account or its rules are null.
        fitAlertsObject.setVisible(() -> {
            Account account = ServerApi.Companion.getRepositoryManager().getAccountRepository().getAccount();
            if (account != null) {
                AccountRules rules = account.getAccountRules();
                if (rules != null) {
                    return rules.getAllowProducts();
                }
            }
            return false;
        });
        this.fitAlerts = fitAlertsObject;

        String fitOrdersPositions = context.getString(R.string.settings_label_fit_orders_positions);
        Function0<Boolean> fitOrdersPositionsGetter = () -> AppSession.accountSession.getSettings().getChartFitOrdersPositions();
        DynamicObject.CheckObject fitOrdersPositionsObject = new  DynamicObject.CheckObject(fitOrdersPositions, R.id.id_chart_settings_fit_orders_positions, fitOrdersPositionsGetter,null);
        fitOrdersPositionsObject.setOnChange((Function1<Boolean, Unit>) value -> {
            AppSession.accountSession.getSettings().setChartFitOrdersPositions(value);
            return Unit.INSTANCE;
        });
        this.fitOrdersPositions = fitOrdersPositionsObject;

        String showVolume = context.getString(R.string.settings_label_volume);
        Function0<Boolean> showVolumeGetter = () -> AppSession.accountSession.getSettings().getChartVolume();
        DynamicObject.CheckObject showVolumeObject = new  DynamicObject.CheckObject(showVolume, R.id.id_chart_settings_show_volume, showVolumeGetter,null);
        showVolumeObject.setOnChange((Function1<Boolean, Unit>) value -> {
            AppSession.accountSession.getSettings().setChartVolume(value);
            return Unit.INSTANCE;
        });
        this.showVolume = showVolumeObject;

        String showVisualTradingTif = context.getString(R.string.settings_label_visual_trading_tif);
        Function0<Boolean> visualTradingTifGetter = () -> AppSession.accountSession.getSettings().isShowVisualTradingTIF();
        DynamicObject.CheckObject showVisualTradingTifObject = new  DynamicObject.CheckObject(showVisualTradingTif, R.id.id_chart_settings_visual_trading_tif, visualTradingTifGetter,null);
        showVisualTradingTifObject.setOnChange((Function1<Boolean, Unit>) value -> {
            AppSession.accountSession.getSettings().setShowVisualTradingTIF(value);
            return Unit.INSTANCE;
        });
        this.showVisualTradingTif = showVisualTradingTifObject;

        String watermarkMode = context.getString(R.string.settings_label_watermark_mode);

        // Produces one name per EWatermarkMode constant, in the order returned by values().
        Function0<List<String>> watermarkModeNamesGetter = () -> {
            List<String> names = new ArrayList<>();
            for (EWatermarkMode mode : EWatermarkMode.values()) {
                names.add(mode.modeName());
            }
            return names;
        };

        // Both this getter and the names getter iterate values(), so index i in the names list
        // labels index i in this list; keep the two in step if either changes.
        Function0<List<EWatermarkMode>> watermarkModeValuesGetter = () -> kotlin.collections.ArraysKt.toList(EWatermarkMode.values());

        // The current selection is read from the stored default mode each time it is requested, so
        // it reflects whatever onChange last saved.
        Function0<EWatermarkMode> watermarkModeGetter = () -> AppSession.accountSession.getSettings().getDefaultWatermarkMode();

        // Always yields null; it is passed to ListObject alongside the other getters.
        Function0<String> noValueGetter = () -> null;

        DynamicObject.ListObject<EWatermarkMode> watermarkModeObject = new DynamicObject.ListObject<>(watermarkMode, watermarkModeNamesGetter, watermarkModeValuesGetter, watermarkModeGetter, noValueGetter, R.id.id_chart_settings_watermark_mode,null);
        // Besides storing the mode, posts ChangeSettings on the EventBus; the colour entry's
        // visibility depends on this same stored mode.
        watermarkModeObject.setOnChange((Function1<EWatermarkMode, Unit>) mode -> {
            AppSession.accountSession.getSettings().setDefaultWatermarkMode(mode);
            EventBus.INSTANCE.post(new ChangeSettings());
            return Unit.INSTANCE;
        });
        this.watermarkMode = watermarkModeObject;

        String watermarkColor = context.getString(R.string.settings_label_watermark_color);

        Function0<Integer> watermarkColorGetter = () -> AppSession.accountSession.getSettings().getDefaultWatermarkColor();

        DynamicObject.ColorPickObject watermarkColorObject = new DynamicObject.ColorPickObject(watermarkColor, watermarkColorGetter, R.id.id_chart_settings_watermark_color);
        // Shown only while the stored mode is not NONE. The filter in chartSettingsList evaluates
        // this once, on first access, so switching to or from NONE later is not reflected in a
        // list that has already been returned.
        watermarkColorObject.setVisible(() -> AppSession.accountSession.getSettings().getDefaultWatermarkMode() != EWatermarkMode.NONE);
        // Stores the picked colour as the default watermark colour; no event is posted here,
        // unlike the mode change.
        watermarkColorObject.setOnChange((color) -> {
            AppSession.accountSession.getSettings().setDefaultWatermarkColor(color);
            return Unit.INSTANCE;
        });
        this.watermarkColor = watermarkColorObject;

        String showExtendedSessions = context.getString(R.string.settings_label_extended_sessions);
        Function0<Boolean> extendedSessionsGetter = () -> AppSession.accountSession.getSettings().isExtendedSessions();
        DynamicObject.CheckObject extendedSessionsObject = new  DynamicObject.CheckObject(showExtendedSessions, R.id.id_chart_settings_extended_sessions, extendedSessionsGetter,null);
        // After saving, posts ReloadChartEvent rather than ChangeSettings; this is the only entry
        // here that posts it.
        extendedSessionsObject.setOnChange((Function1<Boolean, Unit>) value -> {
            AppSession.accountSession.getSettings().setExtendedSessions(value);
            EventBus.INSTANCE.post(new ReloadChartEvent());
            return Unit.INSTANCE;
        });
        this.showExtendedSessions = extendedSessionsObject;

        String defaultsTitle = context.getString(R.string.settings_caption_defaults);
        // Plain text header with no getter, onChange or setVisible call; it is placed first in the
        // list.
        this.defaultsHeader = new DynamicObject.TextObject(defaultsTitle, R.id.id_default_setting_header);

        // Kotlin's lazy with the default mode runs this block at most once, so every later
        // getValue returns the same filtered list object.
        this.chartSettingsList = LazyKt.lazy(new Function0<List<DynamicObject>>() {
            @Override
            public List<DynamicObject> invoke() {
                ArrayList<DynamicObject> list = new ArrayList<>();
                // The order of the adds is the display order: header first, then the order,
                // position and alert toggles, then the fit options, volume, TIF, watermark mode
                // and colour, and extended sessions last. The fit entries go in orders-positions
                // before alerts, which differs from the field order.
                list.add(defaultsHeader);
                list.add(ChartSettings.this.showOrders);
                list.add(ChartSettings.this.showPositions);
                list.add(ChartSettings.this.showAlerts);
                list.add(ChartSettings.this.fitOrdersPositions);
                list.add(ChartSettings.this.fitAlerts);
                list.add(ChartSettings.this.showVolume);
                list.add(ChartSettings.this.showVisualTradingTif);
                list.add(ChartSettings.this.watermarkMode);
                list.add(ChartSettings.this.watermarkColor);
                list.add(ChartSettings.this.showExtendedSessions);
                // Only the entries that are currently visible are listed
                return CollectionsKt.toMutableList(CollectionsKt.filter(list, item -> (Boolean) item.getVisible().invoke()));
            }
        });

    }

    /**
     * Returns the list cached on the first call; entries that were hidden at that moment stay out
     * even if the account rules or the watermark mode change later, so re-filtering needs a new
     * ChartSettings.
     */
    public List<DynamicObject> getChartSettingsList() {
        return chartSettingsList.getValue();
    }

}
