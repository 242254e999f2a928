/*
 * Shows a market depth book as a two-column grid with a summary row of price, buy and sell
 * quantities and P/L, plus a bottom sheet that hosts an order entry form. User input and lifecycle
 * events go to the presenter, and the presenter drives the screen back through the MarketDepthView
 * setters. The grid adapter and the presenter share the presenter's marketDepthList, which is
 * redrawn through updateAllList. AppSession.canTrade() decides whether the order button shows,
 * whether taps on book rows do anything, and whether the sheet may leave its collapsed state.
 */
package com.lorrerel.view.main.marketdepth

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.utils.extensions.clear
import com.lorrerel.utils.extensions.getThemeColor
import com.lorrerel.utils.extensions.sameTextSizes
import com.lorrerel.utils.extensions.setPaddingBottom
import com.lorrerel.utils.extensions.weak
import com.lorrerel.view.customViews.behaviors.CustomBottomSheetBehavior
import com.lorrerel.view.main.datasource.DataSourceFragment
import com.lorrerel.view.main.marketOperationSimple.switchmap.OrderEntryFragment
import kotlinx.android.synthetic.main.fragment_market_depth.*
import org.koin.androidx.scope.currentScope

class MarketDepthFragment : BaseMvpFragment<MarketDepthView, MarketDepthPresenter>(), MarketDepthView {

    /**
     * Resolved from the host activity's Koin scope, not the fragment's, so the presenter is shared
     * with that scope and can outlive this view; it requires the activity to be a LifecycleOwner.
     */
    override val presenter: MarketDepthPresenter by lazy {
        (currentActivity as LifecycleOwner).currentScope.get<MarketDepthPresenter>()
    }

    private lateinit var mLinearManager: GridLayoutManager
    private lateinit var mMarketDepthAdapter: MarketDepthAdapter
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>

    companion object {

        fun newInstance(): MarketDepthFragment {
            return MarketDepthFragment()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_market_depth, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        list.clear()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: the presenter stops its listeners and is detached whenever the
        // fragment is not in the foreground.
        presenter.onPause()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun backPress() {
        presenter.backPress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the toolbar's title (the header above the book names the symbol: setTitle(String))
        setTitle(R.string.menu_title_market_depth)
        setupRecyclerView()
        initBottomSheet()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging and settling both count as scrolling, so the flag is true then and goes
                // back to false only once the list is idle.
                presenter.isStopUpdateList = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        // Trade permission is read once, when the view is created.
        val visible = if (AppSession.canTrade()) View.VISIBLE else View.GONE
        btnCreateOrder.visibility = visible
        btnCreateOrder.setOnClickListener { presenter.pressOrderEntry() }
        btnBack.setOnClickListener { backPress() }
        txtTitle.setOnClickListener { presenter.pressSymbol() }
        lblPrice.sameTextSizes(lblPrice.weak(),
                lblPl.weak(),
                lblQtySell.weak(),
                lblQtyBuy.weak())
    }

    private fun setupRecyclerView() {
        // The grid has two spans per row.
        mLinearManager = GridLayoutManager(applicationContext, 2)
        // The adapter gets the presenter's own list object, so changes the presenter makes to it
        // appear after updateAllList. Trade permission is checked again on every tap, and rows do
        // nothing when it is denied.
        mMarketDepthAdapter = MarketDepthAdapter(presenter.marketDepthList) { item ->
            if (AppSession.canTrade()) {
                presenter.pressMarketDepthItem(item)
            }
        }
        list.setHasFixedSize(true)
        // With no item animator, refreshes redraw rows without change animations.
        list.itemAnimator = null
        list.layoutManager = mLinearManager
        list.adapter = mMarketDepthAdapter
    }

    private fun initBottomSheet() {
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        mBottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // While trading is not allowed, any state change forces the sheet back to
                // collapsed.
                if (!AppSession.canTrade()) {
                    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The list's bottom padding follows the sheet's visible height. For example, with
                // peekHeight 100, a sheet height of 500 and slideOffset 0.5, the padding is 100 +
                // 400 * 0.5 = 300, and at offset 1 it is 500.
                list.setPaddingBottom(mBottomSheetBehavior.peekHeight + ((bottomSheet.height - mBottomSheetBehavior.peekHeight) * slideOffset).toInt())
            }
        })
        (mBottomSheetBehavior as CustomBottomSheetBehavior<View>).acceptSwipe = false
    }

    override fun createDataSource(symbolId: SymbolID) {
        // An existing chart fragment is reused and just switched to the new symbol, so repeated
        // calls do not stack new fragments.
        val ds = childFragmentManager.findFragmentById(R.id.containerDataSource) as? DataSourceFragment
        if (ds != null) {
            ds.updateSymbol(symbolId)
        } else {
            val snapshot = DataSourceFragment.newInstance(symbolId, R.layout.fragment_data_source_chart)
            // newInstance may return null, and then no chart is added.
            snapshot?.let {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.containerDataSource, snapshot, "SnapshotFragment")
                transaction.commit()
            }
        }
    }

    /**
     * If a form already exists under the "SimpleOEFragment" tag and a price is given, only its
     * price is updated. Otherwise, when there is no form or the price is null, a new form replaces
     * the container's contents.
     */
    override fun createOrderEntryMenu(price: Double?, symbolIdString: String) {
        val transaction = childFragmentManager.beginTransaction()
        val quickOrderEntryFragment =
                childFragmentManager.findFragmentByTag("SimpleOEFragment")
        if (quickOrderEntryFragment != null && price != null) {
            (quickOrderEntryFragment as? OrderEntryFragment)?.updatePrice(price, 3)
        } else {
            transaction.replace(R.id.containerMarketOperationMenu, if (price != null) {
                OrderEntryFragment.newInstance(price, 3, symbolIdString, 72)
            } else {
                // With no price, the second argument is left at the default that newInstance
                // declares.
                OrderEntryFragment.newInstance(price = price, symbolId = symbolIdString, mode = 72)
            }, "SimpleOEFragment")
        }
        // The transaction is committed in both branches, even when the update path added nothing
        // to it.
        transaction.commit()
    }

    override fun setTitle(title: String) {
        txtTitle.text = title
    }

    override fun setVisibleQtySell(isVisible: Boolean) {
        lQtySell.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setHighlighted(highlighted: Boolean) {
        // The price cell is dimmed while it shows a plain price rather than the break-even.
        val alpha = if (highlighted) 1f else 0.5f
        lblPrice.alpha = alpha
        txtProfit.alpha = alpha
    }

    override fun setPriceTitle(stringRes: Int) {
        // The presenter passes string resource ids, which are resolved here against the current
        // context.
        lblPrice.text = currentContext.getString(stringRes)
    }

    override fun setPrice(value: String) {
        txtProfit.text = value
    }

    override fun setPriceColor(color: Int) {
        // The color argument is resolved as a theme color, and the label and its value get the
        // same background; the other color setters work the same way.
        lblPrice.setBackgroundColor(currentContext.getThemeColor(color))
        txtProfit.setBackgroundColor(currentContext.getThemeColor(color))
    }

    override fun setQuantityBuyTitle(stringRes: Int) {
        lblQtyBuy.text = currentContext.getString(stringRes)
    }

    override fun setQuantityBuy(value: String) {
        txtQtyBuy.text = value
    }

    override fun setQuantityBuyColor(color: Int) {
        lblQtyBuy.setBackgroundColor(currentContext.getThemeColor(color))
        txtQtyBuy.setBackgroundColor(currentContext.getThemeColor(color))
    }

    override fun setQuantitySell(value: String) {
        txtQtySell.text = value
    }

    override fun setQuantitySellColor(color: Int) {
        lblQtySell.setBackgroundColor(currentContext.getThemeColor(color))
        txtQtySell.setBackgroundColor(currentContext.getThemeColor(color))
    }

    override fun setPl(value: String) {
        txtPl.text = value
    }

    override fun setPlColor(color: Int) {
        lblPl.setBackgroundColor(currentContext.getThemeColor(color))
        txtPl.setBackgroundColor(currentContext.getThemeColor(color))
    }

    override fun openMarketOperationMenu() {
        // The expansion is posted as a 1 ms delayed message on the current thread's looper, so it
        // runs after the current work instead of inside this call.
        Handler().postDelayed({ mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }, 1)
    }

    override fun closeMarketOperationMenu() {
        // Every entry on the child back stack is popped before the sheet collapses.
        childFragmentManager.popBackStack(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE)
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun updateAllList() {
        // Everything is redrawn, because the presenter edits the shared list directly and does not
        // report which rows changed.
        mMarketDepthAdapter.notifyDataSetChanged()
    }

}
