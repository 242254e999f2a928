/*
 * Lays out the returns screen: a chart in a child fragment above a list of months, with two
 * sortable column headers. Tapping a month calls the presenter's pressMonth, and tapping a header
 * calls pressSortList with that column's index. The presenter replies with setSortDirection to
 * draw the arrow and with updateList after it rebuilds returnsList in place.
 */
package com.lorrerel.view.main.portfolioManager.returns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.utils.enums.SortDirectionType
import com.lorrerel.view.customViews.TextViewSort
import com.lorrerel.view.main.portfolioreturns.chart.PortfolioReturnsChartFragment
import com.lorrerel.view.main.returns.ReturnsRvAdapter
import org.koin.androidx.scope.currentScope

/** The portfolio returns screen: the returns chart and the months' returns, a month's row opening on its assets. */
class PortfolioReturnsFragment : BaseMvpFragment<PortfolioReturnsView, PortfolioReturnsPresenter>(), PortfolioReturnsView {

    override val presenter: PortfolioReturnsPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<PortfolioReturnsPresenter>() }
    /**
     * The header that shows the sort arrow; setSortDirection draws on it, so it must be set before
     * the presenter is told of a tap.
     */
    private var sortColumn: TextViewSort? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_portfolio_returns, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment manager keeps the chart fragment when the view is recreated, so a new
        // one is added only when none is there; commitNow adds it at once.
        if (childFragmentManager.findFragmentById(R.id.returnsChart) == null) {
            childFragmentManager.beginTransaction().replace(R.id.returnsChart, PortfolioReturnsChartFragment()).commitNow()
        }
        view.findViewById<RecyclerView>(R.id.returnsList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ReturnsRvAdapter(presenter.returnsList, { presenter.pressMonth(it) }, {})
        }
        // A header's index in this list is the column number the presenter sorts by, 0 or 1.
        listOf(R.id.txtReturnsColumn0, R.id.txtReturnsColumn1).forEachIndexed { column, id ->
            view.findViewById<TextViewSort>(id)!!.setOnClickListener {
                // The old header loses its arrow before the tapped one becomes sortColumn, so the
                // presenter's reply draws on the new header.
                sortColumn?.clearSort()
                sortColumn = it as TextViewSort
                presenter.pressSortList(column)
            }
        }
        // Starts on column 0 pointing down, matching the presenter's initial mSortBy of 0 and
        // SORT_DIRECTION_DOWN.
        sortColumn = view.findViewById<TextViewSort>(R.id.txtReturnsColumn0)!!.apply { sortDown() }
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
        view?.findViewById<TextViewSort>(R.id.txtReturnsColumn0)?.text = column0
        view?.findViewById<TextViewSort>(R.id.txtReturnsColumn1)?.text = column1
    }

    override fun setSortDirection(sortDirection: SortDirectionType) {
        // Any direction other than up is drawn as down.
        if (sortDirection == SortDirectionType.SORT_DIRECTION_UP) sortColumn?.sortUp() else sortColumn?.sortDown()
    }

    override fun updateList() {
        view?.findViewById<RecyclerView>(R.id.returnsList)?.adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance() = PortfolioReturnsFragment()
    }
}
