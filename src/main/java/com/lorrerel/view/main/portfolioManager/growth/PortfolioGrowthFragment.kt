/*
 * Hosts the growth chart as a child fragment, a two-column table over the presenter's growsList,
 * and buttons that route to the performance, returns and metrics screens. The presenter and router
 * come from the activity's Koin scope. A header tap clears the old header's arrow, remembers the
 * tapped header and asks the presenter to sort. The presenter then shows the direction on that
 * remembered header through setSortDirection and redraws through updateList. The growth request
 * runs from onResume until onPause.
 */
package com.lorrerel.view.main.portfolioManager.growth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.PortfolioGrowsData
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.utils.enums.SortDirectionType
import com.lorrerel.view.customViews.TextViewSort
import com.lorrerel.view.main.MainRouter
import com.lorrerel.view.main.portfoliogrowthchart.PortfolioGrowthChartFragment
import com.lorrerel.view.viewTypeDelegateAdapters.portfolio.returns.ReturnsRowHolder
import org.koin.androidx.scope.currentScope

/**
 * The portfolio growth screen (the navigation bar's portfolio growth): the balance over time as a
 * chart and a table sortable by its columns, and the portfolio manager's other screens as entries.
 */
class PortfolioGrowthFragment : BaseMvpFragment<PortfolioGrowthView, PortfolioGrowthPresenter>(), PortfolioGrowthView {

    override val presenter: PortfolioGrowthPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<PortfolioGrowthPresenter>() }
    private val router: MainRouter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<MainRouter>() }
    private var sortColumn: TextViewSort? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_portfolio_growth, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chart is added only when none is there: after recreation the child fragment manager
        // restores the chart itself, and replacing it would start a second one. commitNow attaches
        // the chart before the method goes on.
        if (childFragmentManager.findFragmentById(R.id.growthChart) == null) {
            childFragmentManager.beginTransaction().replace(R.id.growthChart, PortfolioGrowthChartFragment()).commitNow()
        }
        view.findViewById<RecyclerView>(R.id.growsList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GrowsRvAdapter(presenter.growsList)
        }
        view.findViewById<View>(R.id.btnPortfolioPerformance)!!.setOnClickListener { router.showPortfolioStart() }
        view.findViewById<View>(R.id.btnPortfolioReturns)!!.setOnClickListener { router.showPortfolioReturns() }
        view.findViewById<View>(R.id.btnPortfolioMetrics)!!.setOnClickListener { router.showPortfolioMetrics() }
        // The index becomes the column number given to the presenter: txtGrowsColumn0 sorts by 0,
        // txtGrowsColumn1 by 1.
        listOf(R.id.txtGrowsColumn0, R.id.txtGrowsColumn1).forEachIndexed { column, id ->
            view.findViewById<TextViewSort>(id)!!.setOnClickListener {
                // The previous header's arrow is cleared before the tapped header is remembered,
                // so only one header shows a direction.
                sortColumn?.clearSort()
                sortColumn = it as TextViewSort
                presenter.pressSortList(column)
            }
        }
        // Starts on column 0, sorted down, matching the presenter's initial mSortBy of 0 and
        // SORT_DIRECTION_DOWN.
        sortColumn = view.findViewById<TextViewSort>(R.id.txtGrowsColumn0)!!.apply { sortDown() }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun setColumnHeaders(column0: String, column1: String) {
        // With no view, these calls do nothing instead of throwing.
        view?.findViewById<TextViewSort>(R.id.txtGrowsColumn0)?.text = column0
        view?.findViewById<TextViewSort>(R.id.txtGrowsColumn1)?.text = column1
    }

    override fun setSortDirection(sortDirection: SortDirectionType) {
        // Any direction other than SORT_DIRECTION_UP is shown as down.
        if (sortDirection == SortDirectionType.SORT_DIRECTION_UP) sortColumn?.sortUp() else sortColumn?.sortDown()
    }

    override fun updateList() {
        view?.findViewById<RecyclerView>(R.id.growsList)?.adapter?.notifyDataSetChanged()
    }

    /** The table's rows: a date and the balance then. */
    private class GrowsRvAdapter(private val items: List<PortfolioGrowsData>) : RecyclerView.Adapter<ReturnsRowHolder>() {
        /**
         * The shared returns row holder's colour marker is hidden, since growth rows have no
         * colour.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReturnsRowHolder(parent).apply { color.visibility = View.GONE }

        /**
         * Each row shows its two prepared strings: the date and the balance.
         */
        override fun onBindViewHolder(holder: ReturnsRowHolder, position: Int) = holder.bind(items[position].column0, items[position].column1)

        override fun getItemCount(): Int = items.size
    }

    companion object {
        fun newInstance() = PortfolioGrowthFragment()
    }
}
