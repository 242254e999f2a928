package com.lorrerel.view.main.chart.indicatorSetting

import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.mvp.BaseMvpView
import com.lorrerel.view.main.chart.ChartPresenter

/**
 * The settings of the indicator the chart is editing: its property rows, and applying them, which
 * rebuilds the indicator's values and redraws the chart.
 */
class IndicatorSettingPresenter(private val chartPresenter: ChartPresenter) : BaseMvpPresenterImpl<BaseMvpView>() {
    /** The rows of the indicator being edited; empty when none is. */
    fun getPropertyList(): List<Any?> = chartPresenter.editingIndicator?.getPropertyList() ?: emptyList()

    fun applyChanges() {
        val indicator = chartPresenter.editingIndicator ?: return
        indicator.applyIndicatorChange()
        chartPresenter.refreshChart()
    }
}
