package com.lorrerel.view.main.portfoliogrowthchart

import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.models.records.PortfolioGrowthData
import com.lorrerel.utils.extensions.replaceContent
import com.lorrerel.view.main.chart.linearChart.LinearChartItem

/** The portfolio growth chart's presenter: the balances the growth screen got, a point each at its time. */
class PortfolioGrowthChartPresenter : BaseMvpPresenterImpl<PortfolioGrowthChartView>() {
    private val items: MutableList<LinearChartItem> = mutableListOf()

    override fun attachView(view: PortfolioGrowthChartView) {
        super.attachView(view)
        view.setChartData(items)
    }

    fun setData(growth: List<PortfolioGrowthData>) {
        items.replaceContent(growth.map { LinearChartItem(it.timestamp.toDouble(), it.balance, ArrayList()) })
        view?.setChartData(items)
    }
}
