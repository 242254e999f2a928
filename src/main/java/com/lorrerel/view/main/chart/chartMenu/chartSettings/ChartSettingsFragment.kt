/*
 * Builds a bare RecyclerView as the fragment's view and fills it with the presenter's settings
 * list through a SettingsRvAdapter. When the presenter asks for a refresh, the list is redrawn.
 * The presenter comes from the activity's Koin scope, and its onResume and onPause follow the
 * fragment's own.
 */
package com.lorrerel.view.main.chart.chartMenu.chartSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.view.main.settings.SettingsRvAdapter
import org.koin.androidx.scope.currentScope

/**
 * The chart settings beside the chart (its side menu's CHART_SETTING): the presenter's rows (what
 * the chart shows, its watermark, extended sessions) with the settings screen's row adapters.
 */
class ChartSettingsFragment : BaseMvpFragment<ChartSettingsView, ChartSettingsPresenter>(), ChartSettingsView {
    /**
     * Resolved lazily on first use, so the activity must be a LifecycleOwner by then or the cast
     * throws.
     */
    override val presenter: ChartSettingsPresenter by lazy { (getCurrentActivity() as LifecycleOwner).currentScope.get<ChartSettingsPresenter>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // The adapter gets presenter.settingsList once, when the view is created.
            adapter = SettingsRvAdapter(presenter.settingsList)
        }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        // The presenter pauses before the fragment does, the reverse of the onResume order.
        presenter.onPause()
        super.onPause()
    }

    /**
     * The cast holds because onCreateView returns the RecyclerView itself, so this must only run
     * while the view exists.
     */
    override fun updateAllList() {
        (view as RecyclerView).adapter?.notifyDataSetChanged()
    }
}
