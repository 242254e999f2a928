/*
 * Draws the returns chart as a LinearChart built in code, with inner bars and a time axis labelled
 * by month. Its presenter is filled by PortfolioReturnsPresenter with the months sorted by
 * timestamp.
 */
package com.lorrerel.view.main.portfolioreturns.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.view.main.chart.linearChart.LinearChart
import com.lorrerel.view.main.chart.linearChart.LinearChartItem
import com.lorrerel.view.main.chart.linearChart.LinearChartLegend
import com.lorrerel.view.main.chart.linearChart.LinearChartStyle
import com.lorrerel.view.main.chart.linearChart.renderers.LinearTimeScaleFormatType
import org.koin.androidx.scope.currentScope

/** The returns screen's chart: a month a slot, its assets' returns as bars, dated by month. */
class PortfolioReturnsChartFragment : BaseMvpFragment<PortfolioReturnsChartView, PortfolioReturnsChartPresenter>(), PortfolioReturnsChartView {

    override val presenter: PortfolioReturnsChartPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<PortfolioReturnsChartPresenter>() }

    /**
     * There is no layout: the chart is the fragment's whole view, and setChartData relies on that.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearChart(inflater.context).apply {
            id = R.id.portfolioChart
            style = LinearChartStyle.INNER_BARS
            timeFormatType = LinearTimeScaleFormatType.MONTH
        }

    /**
     * Items and legend go to the chart as given. When there is no chart view, the call does
     * nothing.
     */
    override fun setChartData(items: List<LinearChartItem>, legend: List<LinearChartLegend>) {
        (view as? LinearChart)?.populate(items, legend)
    }
}
