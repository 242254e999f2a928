/*
 * Turns monthly return records into chart points and a legend, keeps both in lists the presenter
 * owns, and sends them to the view on every setData and every attach. A view that attaches later
 * still gets the latest data, and one that attaches before any setData gets two empty lists.
 */
package com.lorrerel.view.main.portfolioreturns.chart

import com.lorrerel.core.models.data.ReturnsDateItem
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.utils.extensions.replaceContent
import com.lorrerel.view.main.chart.linearChart.LinearChartItem
import com.lorrerel.view.main.chart.linearChart.LinearChartLegend
import com.lorrerel.view.main.chart.linearChart.LinearChartSubItem

/**
 * The portfolio returns chart's presenter: each month's return with its assets' returns as its
 * parts (in the assets' colours), and a legend of the assets.
 */
class PortfolioReturnsChartPresenter : BaseMvpPresenterImpl<PortfolioReturnsChartView>() {
    private val items: MutableList<LinearChartItem> = mutableListOf()
    private val legend: MutableList<LinearChartLegend> = mutableListOf()

    override fun attachView(view: PortfolioReturnsChartView) {
        super.attachView(view)
        view.setChartData(items, legend)
    }

    fun setData(months: List<ReturnsDateItem>) {
        // Each month becomes one point: x is its timestamp as a Double, y is its return, and each
        // asset adds a part holding its instrument's return and its colour.
        items.replaceContent(months.map { month ->
            LinearChartItem(month.data.timestamp.toDouble(), month.data.`return`,
                ArrayList(month.assets.map { LinearChartSubItem(it.instrument.`return`, it.color) }))
        })
        // distinctBy keeps the first record per symbolId, so an asset held in several months gets
        // one legend entry, whose label and colour come from the earliest month.
        legend.replaceContent(months.flatMap { it.assets }.distinctBy { it.instrument.symbolId }.map { LinearChartLegend(it.column0.value, it.color) })
        // When no view is attached, nothing is sent here; attachView sends the stored lists later.
        view?.setChartData(items, legend)
    }
}
