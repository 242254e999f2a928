/*
 * Shows the assets behind one metric, with a loading view and an empty view, all driven by a
 * presenter from the activity's Koin scope. The list is built once the view exists, the presenter
 * runs between resume and pause, and its calls back through the view only change visibility or
 * redraw, doing nothing once the view is gone.
 */
package com.lorrerel.view.main.portfolioManager.metrics.assets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.view.main.portfoliometrics.assetlist.MetricsAssetRvAdapter
import com.lorrerel.view.main.portfoliometrics.assetlist.PortfolioMetricsAssetsPresenter
import com.lorrerel.view.main.portfoliometrics.assetlist.PortfolioMetricsAssetsView
import org.koin.androidx.scope.currentScope

/** The assets of the metric opened in the metrics list, shown under its row. */
class PortfolioMetricsAssetsFragment : BaseMvpFragment<PortfolioMetricsAssetsView, PortfolioMetricsAssetsPresenter>(), PortfolioMetricsAssetsView {

    /**
     * Resolved lazily, on first use, from the hosting activity's scope rather than the fragment's.
     */
    override val presenter: PortfolioMetricsAssetsPresenter by lazy { (getCurrentActivity() as LifecycleOwner).currentScope.get<PortfolioMetricsAssetsPresenter>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_portfolio_metrics_assets, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.metricAssetList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter is given the presenter's list, and updateAssets passes no data of its
            // own: it only asks the adapter to redraw.
            adapter = MetricsAssetRvAdapter(presenter.assetList)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        // The presenter is stopped before the fragment's own pause, the reverse of the order in
        // onResume.
        presenter.onPause()
        super.onPause()
    }

    override fun showLoading(loading: Boolean) {
        view?.findViewById<View>(R.id.metricAssetsLoading)?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showEmptyState(empty: Boolean) {
        // Showing the empty state also hides the loading view, so the two never need separate
        // calls.
        showLoading(false)
        view?.findViewById<View>(R.id.metricAssetsEmpty)?.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun updateAssets() {
        view?.findViewById<RecyclerView>(R.id.metricAssetList)?.adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance() = PortfolioMetricsAssetsFragment()
    }
}
