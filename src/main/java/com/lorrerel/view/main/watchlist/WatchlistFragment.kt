/*
 * Shows a vertical watchlist of quotes and a horizontal strip of simple charts, and acts as the
 * passive view for WatchlistPresenter. Taps on sort headers, rows, swipe buttons, column buttons,
 * lookup, lists and the warning banner are forwarded to the presenter. The presenter answers
 * through the WatchlistView methods, which refresh headers, sort icons, rows and charts. Both
 * adapters wrap lists owned by the presenter, so the presenter changes that data and then calls
 * the notify methods here. The lists and adapters are built in onViewCreated before
 * presenter.initViews runs.
 */
package com.lorrerel.view.main.watchlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.utils.extensions.clear
import com.lorrerel.utils.extensions.onClick
import com.lorrerel.utils.extensions.scrollToTop
import com.lorrerel.utils.extensions.updateVisibleItem
import com.lorrerel.utils.extensions.signUpMessage
import com.lorrerel.utils.extensions.weak
import com.lorrerel.utils.runDelayed
import com.lorrerel.view.customViews.CenterZoomLayoutManager
import com.lorrerel.view.customViews.RecyclerItemDivider
import com.lorrerel.view.main.lookup.LookupFragment
import kotlinx.android.synthetic.main.fragment_watchlist.*
import org.koin.androidx.scope.currentScope
import java.util.concurrent.TimeUnit

class WatchlistFragment : BaseMvpFragment<WatchlistView, WatchlistPresenter>(), WatchlistView, LookupFragment.LookupFragmentListener {

    companion object {
        fun newInstance(): WatchlistFragment {
            return WatchlistFragment()
        }
    }

    /**
     * Set by a header's click listener just before pressSortList. addSortDirection casts it to
     * TextView, so until some header has been tapped, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mColumnForSort: View
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mWatchlistRvAdapter: WatchlistRvAdapter
    private lateinit var mSimpleChartLayoutManager: CenterZoomLayoutManager
    private lateinit var mSimpleChartAdapter: SimpleChartRvAdapter

    /**
     * Resolved on first access from the hosting activity's Koin scope, so it is only read once
     * currentActivity is available.
     */
    override val presenter: WatchlistPresenter by lazy { currentActivity.currentScope.get<WatchlistPresenter>() }

    override fun onAddInstrument(symbolInfo: SymbolInfo) {
        presenter.addInstrument(symbolInfo)
    }

    override fun removeItemFromList(removedSymbolInfo: SymbolInfo, positions: Int) {
        // The delegate adapter drops the item before notifyItemRemoved, so the notification
        // describes a change that has already been made.
        mWatchlistRvAdapter.getWatchlistDelegateAdapter().removeItem(removedSymbolInfo, positions)
        mWatchlistRvAdapter.notifyItemRemoved(positions)
    }

    /**
     * Missing entries become empty text. A two-element list leaves the third header blank, and
     * entries past index 2 are ignored.
     */
    override fun setListColumnsTitle(value: List<String>) {
        txtWatchlistColumn0.text = value.getOrNull(0) ?: ""
        txtWatchlistColumn1.text = value.getOrNull(1) ?: ""
        txtWatchlistColumn2.text = value.getOrNull(2) ?: ""
    }

    override fun addSortDirection(sortDirection: Int) {
        // All three icons are cleared first, so at most the tapped column shows an arrow. 0 draws
        // the down arrow, 1 draws the up arrow, and any other value leaves every header without an
        // icon.
        txtWatchlistColumn0.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        txtWatchlistColumn1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        txtWatchlistColumn2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        when (sortDirection) {
            0 -> {
                (mColumnForSort as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(currentContext, R.drawable.ic_sort_down), null)
            }
            1 -> {
                (mColumnForSort as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(currentContext, R.drawable.ic_sort_up), null)
            }
        }
    }

    override fun onRemoveInstrument(symbolInfo: SymbolInfo) {
        presenter.removeInstrument(symbolInfo)
    }

    override fun updateItem(position: Int) {
        // Reports an insertion at position. When the new row is at 0, the list scrolls to the top
        // so that row is visible.
        mWatchlistRvAdapter.notifyItemInserted(position)
        if (position == 0) {
            quoteList.scrollToTop()
        }
    }

    override fun markItemInList(item: SymbolInfo) {
        // markItem is posted with a 1 ms delay on the list's handler, so it runs in a later
        // main-thread message rather than inline.
        quoteList.postDelayed({ mWatchlistRvAdapter.getWatchlistDelegateAdapter().markItem(item) }, 1)
    }

    override fun backPress() {
        presenter.backPress()
    }

    override fun showExploreWarning() {
        exploreWarning.visibility = View.VISIBLE
        warningText.signUpMessage(currentContext)
    }

    override fun showPlaceHolder() {
        placeHolder.visibility = View.VISIBLE
    }

    override fun hidePlaceHolder() {
        placeHolder.visibility = View.GONE
    }

    override fun updateAllList() {
        mWatchlistRvAdapter.notifyDataSetChanged()
    }

    override fun updateVisibleItemInList() {
        quoteList.updateVisibleItem(0)
    }

    override fun updateSimpleChart() {
        // Only the first fully visible chart is refreshed. Payload 0 asks the adapter for a
        // partial rebind instead of a full one.
        val currentPosition = mSimpleChartLayoutManager.findFirstCompletelyVisibleItemPosition()
        mSimpleChartAdapter.notifyItemChanged(currentPosition, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_watchlist, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        quoteList.clear()
        simpleChartList.clear()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        // presenter.onResume is deferred by 1 ms, not called inline, so it runs after this method
        // has returned; a screen replaced meanwhile (its view gone) is not resumed.
        runDelayed(1L, TimeUnit.MILLISECONDS) {
            if (isResumed) presenter.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.menu_title_watchlist)
        initSimpleChart()
        initQuoteList()

        // Each header stores its own view before passing its index (0 to 2), because
        // addSortDirection draws the arrow on mColumnForSort.
        txtWatchlistColumn0.setOnClickListener {
            mColumnForSort = it
            presenter.pressSortList(0)
        }
        txtWatchlistColumn1.setOnClickListener {
            mColumnForSort = it
            presenter.pressSortList(1)
        }
        txtWatchlistColumn2.setOnClickListener {
            mColumnForSort = it
            presenter.pressSortList(2)
        }

        // The lookup screen gets a weak reference to this fragment as its LookupFragmentListener,
        // which forwards added and removed instruments to the presenter.
        searchView.setOnClickListener { presenter.pressLookup(weak(this)) }
        imgLists.onClick { presenter.pressLists() }
        exploreWarning.setOnClickListener { presenter.pressWarning() }
        // Runs last, after both adapters and every listener exist, so presenter callbacks
        // triggered here can reach them.
        presenter.initViews()
    }

    private fun initQuoteList() {
        mLayoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        mWatchlistRvAdapter = WatchlistRvAdapter(
                presenter.prepareWatchlistInfoFields,
                presenter.symbolList)
        mWatchlistRvAdapter
                .getWatchlistDelegateAdapter()
                .setOnItemPress { presenter.pressListItem(it.symbolInfo) }
        // The swipe callback delivers a pair of action code and pressed row.
        mWatchlistRvAdapter
                .getWatchlistDelegateAdapter()
                .setOnSwipeButtonPress {
                    // Codes 1 to 4 map to actions and any other code is ignored. Each action takes
                    // the pressed row's symbol.
                    when (it.first) {
                        1 -> presenter.pressOptionMaster(it.second.symbolInfo)
                        2 -> presenter.pressMarketDepth(it.second.symbolInfo)
                        3 -> presenter.pressOrderEntry(it.second.symbolInfo)
                        4 -> presenter.pressRemoveQuote(it.second.symbolInfo)
                    }
                }
        mWatchlistRvAdapter
                .getWatchlistDelegateAdapter()
                .setOnColumnButtonPress {
                    presenter.pressColumnItem(it.first, it.second)
                }
        // setHasStableIds must come before the adapter is attached, because RecyclerView rejects
        // the call once observers are registered. With itemAnimator null, changes are applied
        // without animation.
        mWatchlistRvAdapter.setHasStableIds(true)
        quoteList.layoutManager = mLayoutManager
        quoteList.setHasFixedSize(true)
        quoteList.itemAnimator = null
        quoteList.adapter = mWatchlistRvAdapter
        quoteList.addItemDecoration(RecyclerItemDivider(currentContext.getDrawable(R.drawable.divider_list)))
    }

    private fun initSimpleChart() {
        mSimpleChartLayoutManager = CenterZoomLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        mSimpleChartAdapter = SimpleChartRvAdapter(
                presenter.defaultSymbolForIndices,
                presenter.prepareQuoteInfoFields)
        // Set before the adapter is attached to simpleChartList, for the same reason as in
        // initQuoteList.
        mSimpleChartAdapter.setHasStableIds(true)

        // Start at the middle of the position range
        mSimpleChartLayoutManager.scrollToPosition((Integer.MAX_VALUE / 2))
        simpleChartList.layoutManager = mSimpleChartLayoutManager
        simpleChartList.itemAnimator = null
        simpleChartList.adapter = mSimpleChartAdapter
        // With no default index symbols, the whole chart container is hidden and no snapping is
        // set up.
        if (presenter.defaultSymbolForIndices.isEmpty()) {
            containerSimpleChart.visibility = View.GONE
        } else {
            simpleChartList
                    .post {
                        simpleChartList?.let {
                            it.scrollBy(1, 0)
                            androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(it)
                        }
                    }
        }
    }
}
