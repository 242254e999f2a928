/*
 * Lets the user enter an order from inside another screen: the order's fields are split over three
 * vertical lists, next to an account label and buy and sell buttons. The presenter comes from a
 * named scope that is opened lazily on first use and closed in onDestroy. onViewCreated binds each
 * column to one of the presenter's filtered market object lists and wires the buttons. It then
 * passes the symbol, the mode and the optional price and order type to initOrderEntryInputData.
 * After that the presenter drives the screen through the SimpleOEView callbacks, while a host can
 * push a new price through updatePrice.
 */
package com.lorrerel.view.main.marketOperationSimple.switchmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.utils.enums.MarketOperationSide
import com.lorrerel.view.main.marketOperationSimple.MarketOperationSimpleRvAdapter
import com.lorrerel.view.main.marketOperation.closeScope
import com.lorrerel.view.main.marketOperation.openScope

/**
 * The quick order entry shown under other screens (market depth): the order's fields in three
 * columns, the account, and buy and sell buttons.
 */
class OrderEntryFragment : BaseMvpFragment<SimpleOEView, SimpleOEPresenter>(), SimpleOEView {

    companion object {
        /**
         * Bundle keys; the price and order type keys exist only when their values were given.
         */
        private const val ARG_PRICE = "price"
        private const val ARG_ORDER_TYPE = "orderType"
        private const val ARG_SYMBOL_ID = "symbolId"
        private const val ARG_MODE = "mode"
        private const val SCOPE = "MARKET_OPERATION_ORDER_ENTRY"

        /** mode is the panel the order is entered from; price and order type preset the order. */
        fun newInstance(price: Double?, orderType: Int? = null, symbolId: String, mode: Int): OrderEntryFragment {
            // A null price or order type is left out of the bundle, so onViewCreated can tell
            // "absent" from zero with containsKey.
            val fragment = OrderEntryFragment()
            fragment.arguments = Bundle().apply {
                price?.let { putDouble(ARG_PRICE, it) }
                orderType?.let { putInt(ARG_ORDER_TYPE, it) }
                putString(ARG_SYMBOL_ID, symbolId)
                putInt(ARG_MODE, mode)
            }
            return fragment
        }
    }

    /**
     * Opened on first access, which can be onViewCreated or an earlier updatePrice call from the
     * host.
     */
    override val presenter: SimpleOEPresenter by lazy { openScope(this, SCOPE).get<SimpleOEPresenter>() }

    /**
     * Assigned in onViewCreated; calling refreshMarketObjects before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var leftAdapter: MarketOperationSimpleRvAdapter
    private lateinit var centerAdapter: MarketOperationSimpleRvAdapter
    private lateinit var rightAdapter: MarketOperationSimpleRvAdapter
    private lateinit var txtAccountName: TextView
    private lateinit var txtSellError: TextView
    private lateinit var txtModifyError: TextView

    /** Sets a new price (and order type) on the order being entered. */
    fun updatePrice(price: Double?, orderType: Int?) {
        // Passed straight to the presenter; the fragment keeps no price of its own.
        presenter.setPriceAndOrderType(price, orderType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_simple_order_entry, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! fails with a NullPointerException right here if the layout lacks the id, instead
        // of failing later when the field is used.
        txtAccountName = view.findViewById<TextView>(R.id.txtAccountName)!!
        txtSellError = view.findViewById<TextView>(R.id.txtSellError)!!
        txtModifyError = view.findViewById<TextView>(R.id.txtModifyError)!!
        // Each column gets its own filtered list from the presenter; refreshMarketObjects redraws
        // all three together.
        leftAdapter = column(view.findViewById<RecyclerView>(R.id.listLeft)!!, presenter.getMarketObjectsLeftFiltered())
        centerAdapter = column(view.findViewById<RecyclerView>(R.id.listCenter)!!, presenter.getMarketObjectsCenterFiltered())
        rightAdapter = column(view.findViewById<RecyclerView>(R.id.listRight)!!, presenter.getMarketObjectsRightFiltered())
        txtAccountName.setOnClickListener { presenter.pressAccount() }
        view.findViewById<View>(R.id.btnBuy)!!.setOnClickListener { presenter.pressMarketAction(MarketOperationSide.BUY) }
        view.findViewById<View>(R.id.btnSell)!!.setOnClickListener { presenter.pressMarketAction(MarketOperationSide.SELL) }
        // Called after the views, adapters and listeners are assigned, so callbacks reached from
        // the base class find them set.
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // getInt gives 0 when mode is absent, and price and order type stay null unless their keys
        // exist: newInstance(null, 2, "X", 1) yields price null, order type 2 and mode 1.
        presenter.initOrderEntryInputData(
            args.getString(ARG_SYMBOL_ID) ?: "",
            args.getInt(ARG_MODE),
            if (args.containsKey(ARG_PRICE)) args.getDouble(ARG_PRICE) else null,
            if (args.containsKey(ARG_ORDER_TYPE)) args.getInt(ARG_ORDER_TYPE) else null)
    }

    private fun column(list: RecyclerView, items: MutableList<com.lorrerel.core.dynobject.DynamicObject>): MarketOperationSimpleRvAdapter {
        val adapter = MarketOperationSimpleRvAdapter(items)
        // Vertical and not reversed, so item 0 sits at the top of each column.
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        list.adapter = adapter
        return adapter
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the scope that the lazy presenter opened, using the same SCOPE name.
        closeScope(this, SCOPE)
    }

    override fun setAccountName(name: String) {
        txtAccountName.text = name
    }

    override fun setAccountSelectable(selectable: Boolean) {
        // A disabled view does not fire its click listener, so pressAccount cannot be reached
        // while the account is not selectable.
        txtAccountName.isEnabled = selectable
    }

    override fun refreshMarketObjects() {
        leftAdapter.notifyDataSetChanged()
        centerAdapter.notifyDataSetChanged()
        rightAdapter.notifyDataSetChanged()
    }

    /**
     * Order info changes are shown by redrawing all three columns.
     */
    override fun updateOrderInfo() {
        refreshMarketObjects()
    }

    override fun showSellError(message: String, accountName: String) {
        // Both error texts use the same format string, with the account name first and the message
        // second.
        txtSellError.text = getString(R.string.oe_error_for_account, accountName, message)
        txtSellError.visibility = View.VISIBLE
    }

    override fun hideSellError() {
        txtSellError.visibility = View.GONE
    }

    override fun showModifyError(message: String, accountName: String) {
        txtModifyError.text = getString(R.string.oe_error_for_account, accountName, message)
        txtModifyError.visibility = View.VISIBLE
    }

    override fun hideModifyError() {
        txtModifyError.visibility = View.GONE
    }
}
