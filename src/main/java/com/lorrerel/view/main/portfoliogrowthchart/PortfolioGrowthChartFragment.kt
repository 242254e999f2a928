/*
 * Draws the growth chart as a LinearChart built in code, with dots joined by a line and a time
 * axis labelled by day. The presenter sends its points, time on x and balance on y, when it
 * attaches and on each setData.
 */
package com.lorrerel.view.main.portfoliogrowthchart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.view.main.chart.linearChart.LinearChart
import com.lorrerel.view.main.chart.linearChart.LinearChartItem
import com.lorrerel.view.main.chart.linearChart.LinearChartStyle
import com.lorrerel.view.main.chart.linearChart.renderers.LinearTimeScaleFormatType
import org.koin.androidx.scope.currentScope

/** The growth screen's chart: the balance at each point, joined by a line, dated by day. */
class PortfolioGrowthChartFragment : BaseMvpFragment<PortfolioGrowthChartView, PortfolioGrowthChartPresenter>(), PortfolioGrowthChartView {

    override val presenter: PortfolioGrowthChartPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<PortfolioGrowthChartPresenter>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearChart(inflater.context).apply {
            id = R.id.portfolioChart
            style = LinearChartStyle.DOT_LINE
            timeFormatType = LinearTimeScaleFormatType.DAY
        }

    /**
     * The cast gives null before the view is made or after it is gone, so data sent then is
     * dropped. No legend is drawn.
     */
    override fun setChartData(items: List<LinearChartItem>) {
        (view as? LinearChart)?.populate(items, emptyList())
    }
}
