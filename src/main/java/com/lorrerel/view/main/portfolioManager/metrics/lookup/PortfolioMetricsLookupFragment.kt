/*
 * Lets the user choose which metrics the metrics list shows, with a search field above a list of
 * check boxes, all wired to a presenter from the activity's Koin scope. Ticking or unticking a row
 * calls the presenter's check or uncheck method, and each edit sends the whole search text. The
 * presenter answers through showEmptyView and updateMetrics, which redraw the list built over its
 * lookupMetrics.
 */
package com.lorrerel.view.main.portfolioManager.metrics.lookup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.MetricLookupItem
import com.lorrerel.mvp.BaseMvpFragment
import org.koin.androidx.scope.currentScope

/** The metrics lookup (the metrics screen's choice of metrics): a search and the metrics, ticked when the list shows them. */
class PortfolioMetricsLookupFragment : BaseMvpFragment<PortfolioMetricsLookupView, PortfolioMetricsLookupPresenter>(), PortfolioMetricsLookupView {

    override val presenter: PortfolioMetricsLookupPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<PortfolioMetricsLookupPresenter>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_portfolio_metrics_lookup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.metricsLookupList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            // The callback turns a row's new state into the matching presenter call: true checks
            // the metric, false unchecks it.
            adapter = LookupRvAdapter(presenter.lookupMetrics) { metric, checked ->
                if (checked) presenter.pressCheckMetric(metric) else presenter.pressUncheckMetric(metric)
            }
        }
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EditText>(R.id.metricsLookupSearch)!!.addTextChangedListener(object : TextWatcher {
            // Runs after every edit and sends the full current text, not just the changed part.
            override fun afterTextChanged(s: Editable) = presenter.onSearchTextChang(s.toString())
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    /**
     * Redraws the list as well, so the rows and the empty view change together.
     */
    override fun showEmptyView(empty: Boolean) {
        view?.findViewById<View>(R.id.metricsLookupEmpty)?.visibility = if (empty) View.VISIBLE else View.GONE
        updateMetrics()
    }

    override fun updateMetrics() {
        view?.findViewById<RecyclerView>(R.id.metricsLookupList)?.adapter?.notifyDataSetChanged()
    }

    /** A metric a row: its name, ticked while the metrics list shows it. */
    private class LookupRvAdapter(private val items: List<MetricLookupItem>, private val onCheck: (MetricLookupItem, Boolean) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each row is a bare CheckBox made in code, and the metric's name is its label.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as CheckBox).apply {
                // A recycled row still holds the previous item's listener, so it is cleared first;
                // otherwise setting isChecked below would report the previous item as ticked or
                // unticked to the presenter.
                setOnCheckedChangeListener(null)
                text = item.name
                isChecked = item.isChecked
                // Attached only after the state is set, so only the user's own taps reach onCheck.
                setOnCheckedChangeListener { _, checked -> onCheck(item, checked) }
            }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        fun newInstance() = PortfolioMetricsLookupFragment()
    }
}
