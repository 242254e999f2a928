/*
 * Shows the presenter's metricsList. Each row reports its press to pressMetric as a pair of the
 * pressed view and the metric, and a lookup button opens the metrics lookup. The presenter comes
 * from the activity's Koin scope and keeps the open metric in metricData. The fragment removes the
 * assets child and clears metricData when its view goes, so a new view starts with nothing open.
 * Metric requests run from onResume until onPause.
 */
package com.lorrerel.view.main.portfolioManager.metrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import org.koin.androidx.scope.currentScope

/** The portfolio metrics screen: a row a metric with its values; a row opens its assets under it. */
class PortfolioMetricsFragment : BaseMvpFragment<PortfolioMetricsView, PortfolioMetricsPresenter>(), PortfolioMetricsView {

    override val presenter: PortfolioMetricsPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<PortfolioMetricsPresenter>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_portfolio_metrics, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.metricsList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MetricsRvAdapter(presenter.metricsList, childFragmentManager) { presenter.pressMetric(it) }
        }
        view.findViewById<View>(R.id.btnMetricsLookup)!!.setOnClickListener { presenter.pressLookup() }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    /** The open metric's assets go with the list: its next view has no row to put them back in. */
    override fun onDestroyView() {
        childFragmentManager.findFragmentByTag("PortfolioMetricsAssetsFragment")?.let {
            // commitNowAllowingStateLoss is used because onDestroyView can follow a saved state,
            // where a plain commit would throw.
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        // Cleared so the next press on a row opens its assets instead of closing a metric no
        // longer shown.
        presenter.metricData = null
        super.onDestroyView()
    }

    override fun updateMetrics() {
        // The whole list is redrawn because the presenter replaces every row.
        view?.findViewById<RecyclerView>(R.id.metricsList)?.adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance() = PortfolioMetricsFragment()
    }
}
