/*
 * Builds the settings screen's one row list from seven settings groups, each adding its header and
 * rows, and keeps the view redrawn while it is resumed. attachView empties and refills
 * settingsList on every attach, then asks the view to redraw. Between onResume and onPause, a
 * subscription to ChangeSettings events on the main thread calls refreshList, and onPause disposes
 * it.
 */
package com.lorrerel.view.main.settings

import android.content.Context
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.models.data.ChangeSettings
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.view.main.MainRouter
import com.lorrerel.view.main.alerts2.AlertsSettings
import com.lorrerel.view.main.alerts2.ConfirmationSettings
import com.lorrerel.view.main.alerts2.DefaultSettings
import com.lorrerel.view.main.alerts2.OtherSettings
import com.lorrerel.view.main.alerts2.TradingCentralSettings
import com.lorrerel.view.main.analyzersettings.AnalyzerSettings
import com.lorrerel.view.main.analyzersettings.CalculationSettings
import com.lorrerel.view.main.settings.settingsObject.optionMaster.FieldEditorSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/** The settings screen's rows: each settings group of the scope with its header, in the order they are handed in. */
class SettingsPresenter(
    router: MainRouter,
    context: Context,
    private val confirmationSettings: ConfirmationSettings,
    private val defaultSettings: DefaultSettings,
    private val otherSettings: OtherSettings,
    private val alertsSettings: AlertsSettings,
    fieldEditorSettings: FieldEditorSettings,
    private val calculationSettings: CalculationSettings,
    private val analyzerSettings: AnalyzerSettings,
    private val tradingCentralSettings: TradingCentralSettings
) : BaseMvpPresenterImpl<SettingsView>() {

    /**
     * A val filled in place, never replaced, so the list object handed to the fragment's adapter
     * stays the one that is refilled.
     */
    val settingsList = mutableListOf<DynamicObject>()

    override fun attachView(view: SettingsView) {
        super.attachView(view)
        // Cleared first, so attaching the view again does not append every group a second time.
        settingsList.clear()
        // The order of these calls is the order of the sections on screen: confirmations,
        // defaults, other, alerts, calculation, analyzer, then trading central.
        settingsList.addAll(confirmationSettings.settingsListWithHeader)
        settingsList.addAll(defaultSettings.settingsListWithHeader)
        settingsList.addAll(otherSettings.settingsListWithHeader)
        settingsList.addAll(alertsSettings.settingsListWithHeader)
        settingsList.addAll(calculationSettings.settingsListWithHeader)
        settingsList.addAll(analyzerSettings.settingsListWithHeader)
        settingsList.addAll(tradingCentralSettings.settingsListWithHeader)
        // The list is complete only after the last addAll, so the redraw comes here.
        view.refreshList()
    }

    private val disposables = CompositeDisposable()

    /** While shown, a setting changed elsewhere (e.g. by a switch's question) redraws the rows. */
    override fun onResume() {
        // Each onResume adds one subscription and onPause's clear removes it. If the calls stop
        // pairing up, a single event will refresh the list more than once. view?. skips events
        // that arrive while no view is attached.
        disposables.add(EventBus.observe(ChangeSettings::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { view?.refreshList() })
    }

    /**
     * clear disposes the subscriptions but leaves the container usable for the next onResume,
     * which dispose would not.
     */
    override fun onPause() = disposables.clear()
}
