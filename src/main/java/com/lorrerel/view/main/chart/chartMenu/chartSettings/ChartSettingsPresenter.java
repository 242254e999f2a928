/*
 * Builds the list of chart setting rows once, at construction, and tells its view to redraw the
 * whole list whenever a ChangeSettings event arrives while it is resumed. The list holds the chart
 * settings first. The alert settings with their header follow only when the connected account's
 * rules allow products. onResume subscribes to the event bus on the main thread and onPause clears
 * that subscription, so the two calls must alternate.
 */
package com.lorrerel.view.main.chart.chartMenu.chartSettings;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.core.models.data.ChangeSettings;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.accountrules.AccountRules;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.view.main.settings.settingsObject.ChartAlertsSettings;
import com.lorrerel.view.main.alerts2.ChartSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChartSettingsPresenter extends BaseMvpPresenterImpl<ChartSettingsView> {

    private final List<DynamicObject> settingsList;
    /**
     * Holds the event subscription between onResume and onPause; clear disposes it but keeps the
     * container usable for the next onResume.
     */
    private final CompositeDisposable mCompositeDisposable;

    public final List<DynamicObject> getSettingsList() {
        return settingsList;
    }

    public final void onPause() {
        mCompositeDisposable.clear();
    }

    public final void onResume() {
        mCompositeDisposable.add(EventBus.INSTANCE.observe(ChangeSettings.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChangeSettings>() {
                    @Override
                    public final void accept(ChangeSettings it) {
                        ChartSettingsView view = getView();
                        // Events that arrive while no view is attached are dropped.
                        if (view != null)
                            view.updateAllList();
                    }
                }));
    }

    public ChartSettingsPresenter(final ChartSettings chartSettings, ChartAlertsSettings chartAlertSettings) {
        Intrinsics.checkParameterIsNotNull(chartSettings, "chartSettings");
        Intrinsics.checkParameterIsNotNull(chartAlertSettings, "chartAlertSettings");

        List<DynamicObject> temp = new ArrayList<>();
        temp.addAll(chartSettings.getChartSettingsList());

        // The product check is made once here. A null account, null rules, or a null or false flag
        // all leave the alert settings out, and later account changes do not alter the list.
        Account account = ServerApi.Companion.getInstance().getConnection().getAccount();
        if (account != null) {
            AccountRules accountRules = account.getAccountRules();
            if (accountRules != null) {
                Boolean allowProducts = accountRules.getAllowProducts();
                if (allowProducts != null) {
                    if (allowProducts) {
                        temp.addAll(chartAlertSettings.getSettingsListWithHeader());
                    }
                }
            }
        }

        settingsList = temp;
        mCompositeDisposable = new CompositeDisposable();
    }

    public static final ChartSettingsView getView(ChartSettingsPresenter $this) {
        return (ChartSettingsView) $this.getView();
    }

}
