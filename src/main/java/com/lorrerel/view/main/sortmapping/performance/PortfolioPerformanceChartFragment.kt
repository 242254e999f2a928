/*
 * Shows one asset's performance: its title, its other fields in a two-column grid, and a dot-line
 * chart of returns with a daily time scale. The presenter comes from the activity's Koin scope and
 * pushes data through setTitle, setPerformanceFields and setChartData. The title and chart setters
 * look their views up again on every call and do nothing once the view is gone. On each resume the
 * presenter gets onResume and then onCreate.
 */
package com.lorrerel.view.main.sortmapping.performance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.view.main.chart.linearChart.LinearChart
import com.lorrerel.view.main.chart.linearChart.LinearChartItem
import com.lorrerel.view.main.chart.linearChart.LinearChartStyle
import com.lorrerel.view.main.chart.linearChart.renderers.LinearTimeScaleFormatType
import com.lorrerel.view.main.positions.GridFieldRvAdapter
import org.koin.androidx.scope.currentScope

/** The performance chart of the asset opened in the performance table, under its row: its name, its other fields and its returns over time. */
class PortfolioPerformanceChartFragment : BaseMvpFragment<PortfolioPerformanceChartView, PortfolioPerformanceChartPresenter>(), PortfolioPerformanceChartView {

    override val presenter: PortfolioPerformanceChartPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<PortfolioPerformanceChartPresenter>() }
    /**
     * A field of the fragment, not of the view, so setPerformanceFields always has a target, even
     * while no view exists.
     */
    private val fieldsAdapter = GridFieldRvAdapter().apply { setNested(true) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_portfolio_performance_chart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // !! makes a missing id fail at once instead of leaving the grid without an adapter.
        view.findViewById<RecyclerView>(R.id.performanceChartFields)!!.apply {
            // Two cells per row, so the fields pair up side by side.
            layoutManager = GridLayoutManager(context, 2)
            adapter = fieldsAdapter
        }
        view.findViewById<LinearChart>(R.id.portfolioChart)!!.apply {
            style = LinearChartStyle.DOT_LINE
            timeFormatType = LinearTimeScaleFormatType.DAY
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // onCreate runs on every resume, after onResume, so whatever it does is repeated each time
        // the screen comes back.
        presenter.onCreate()
    }

    override fun onPause() {
        // The presenter is paused before the fragment's own pause, the reverse of the order used
        // on resume.
        presenter.onPause()
        super.onPause()
    }

    override fun setChartData(items: List<LinearChartItem>) {
        // Both ?. calls turn a call made after the view is destroyed into a no-op.
        view?.findViewById<LinearChart>(R.id.portfolioChart)?.populate(items, emptyList())
    }

    override fun setPerformanceFields(fields: List<KeyItem>) {
        fieldsAdapter.setItems(fields)
    }

    override fun setTitle(title: String) {
        view?.findViewById<TextView>(R.id.performanceChartTitle)?.text = title
    }
}
