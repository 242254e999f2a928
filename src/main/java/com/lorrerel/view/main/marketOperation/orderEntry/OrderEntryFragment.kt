/*
 * Shows one order being built, fills in its quote and fields, and sends it or hands it to an
 * alert, while keeping its margin info current. onViewCreated binds the views and attaches the
 * margin presenter. It also registers an order-changed listener that reruns checkMargin. It then
 * calls start with the argument symbol, or taps the symbol to get one from the lookup, and the
 * pick returns through onAddInstrument. start sets `started`, and that flag decides whether a
 * later pick restarts the entry or is passed on, and whether the presenter is destroyed with the
 * view. All three presenters come from the SCOPE scope, which is closed only in onDestroy.
 */
package com.lorrerel.view.main.marketOperation.orderEntry

import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.GroupHeaderItem
import com.lorrerel.core.models.data.SingleKeyItem
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.view.main.alert.CreateAlertFragment
import com.lorrerel.view.main.lookup.LookupFragment
import com.lorrerel.view.main.marginInfo.MarginInfoPresenter
import com.lorrerel.view.main.marginInfo.MarginInfoView
import com.lorrerel.view.main.marketOperation.OrderPresenter
import com.lorrerel.view.main.marketOperation.marketOperationFull.MarketOperationFullRvAdapter
import com.lorrerel.view.main.marketOperation.closeScope
import com.lorrerel.view.main.marketOperation.openScope
import com.lorrerel.view.main.symbolinfo.InfoExpandableRvAdapter
import java.lang.ref.WeakReference

/**
 * The full order entry: the instrument's bid, ask and spread, the order's fields, and the button that
 * sends the order (or, opened from an alert, adds it to the alert). A tap on the symbol, or an order
 * entry opened with none, offers the lookup; its pick is the order's symbol. The margin button shows
 * (or hides) below the fields the margin info of the order (MarginInfoPresenter's rows), checked with
 * the server as the order changes.
 */
class OrderEntryFragment : BaseMvpFragment<OrderEntryView, OrderEntryPresenter>(), OrderEntryView, MarginInfoView, LookupFragment.LookupFragmentListener {

    companion object {
        /**
         * Argument keys, plus the scope name used by every presenter lookup and by closeScope.
         */
        private const val ARG_SYMBOL_ID = "symbolId"
        private const val ARG_MODE = "mode"
        private const val ARG_OPERATION_TYPE = "operationType"
        private const val SCOPE = "MARKET_OPERATION_ORDER_ENTRY"

        /** mode is the panel the order is entered from; operationType presets buy (0) or sell (1). */
        fun newInstance(symbolId: String?, mode: Int, operationType: Int? = null): OrderEntryFragment {
            val fragment = OrderEntryFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_SYMBOL_ID, symbolId)
                putInt(ARG_MODE, mode)
                // The key is absent when no type is given, so start can tell "no preset" apart
                // from 0 (buy) with containsKey.
                operationType?.let { putInt(ARG_OPERATION_TYPE, it) }
            }
            return fragment
        }
    }

    /**
     * Each presenter is fetched on first use, and the first is at getMarketObjects in
     * onViewCreated. The fragment keeps them while its view is recreated, because the scope is
     * closed only in onDestroy.
     */
    override val presenter: OrderEntryPresenter by lazy { openScope(this, SCOPE).get<OrderEntryPresenter>() }
    private val orderPresenter: OrderPresenter by lazy { openScope(this, SCOPE).get<OrderPresenter>() }
    private val marginPresenter: MarginInfoPresenter by lazy { openScope(this, SCOPE).get<MarginInfoPresenter>() }
    /**
     * Made once per fragment and set on each new list view.
     */
    private val marginAdapter = InfoExpandableRvAdapter()

    private lateinit var fieldAdapter: MarketOperationFullRvAdapter
    private lateinit var txtSymbol: TextView
    private lateinit var txtBid: TextView
    private lateinit var txtAsk: TextView
    private lateinit var txtSpread: TextView
    private lateinit var txtDelayed: TextView
    private lateinit var txtError: TextView
    private lateinit var btnSend: Button
    private lateinit var btnSnapshot: View
    private lateinit var progress: View
    private lateinit var marginInfoList: ExpandableListView
    private lateinit var progressMargin: View
    /**
     * Set by showSend; it picks pressAddOrder over pressSendOrder.
     */
    private var sendAddsOrder = false
    /**
     * True once start has run: it routes lookup picks and guards presenter.onDestroy.
     */
    private var started = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_order_entry, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        txtSymbol = view.findViewById<TextView>(R.id.txtOrderSymbol)!!
        txtBid = view.findViewById<TextView>(R.id.txtOrderBid)!!
        txtAsk = view.findViewById<TextView>(R.id.txtOrderAsk)!!
        txtSpread = view.findViewById<TextView>(R.id.txtOrderSpread)!!
        txtDelayed = view.findViewById<TextView>(R.id.txtOrderDelayed)!!
        txtError = view.findViewById<TextView>(R.id.txtOperationError)!!
        btnSend = view.findViewById<Button>(R.id.btnOrderSend)!!
        btnSnapshot = view.findViewById<View>(R.id.btnOrderSnapshot)!!
        progress = view.findViewById<View>(R.id.progressOrder)!!
        val fieldList = view.findViewById<RecyclerView>(R.id.fieldList)!!
        fieldList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        fieldAdapter = MarketOperationFullRvAdapter(presenter.getMarketObjects())
        fieldList.adapter = fieldAdapter
        // The flag is read at click time, so a later show...Button call changes the action without
        // a new listener.
        btnSend.setOnClickListener { if (sendAddsOrder) presenter.pressAddOrder() else presenter.pressSendOrder() }
        btnSnapshot.setOnClickListener { presenter.pressSnapshot() }
        view.findViewById<View>(R.id.btnBack)!!.setOnClickListener { presenter.backPress() }
        // setDataSourceVisible(false) disables this tap.
        txtSymbol.setOnClickListener { openScope(this, SCOPE).get<OrderPresenter>().pressSymbol() }
        marginInfoList = view.findViewById<ExpandableListView>(R.id.marginInfoList)!!
        marginInfoList.setAdapter(marginAdapter)
        progressMargin = view.findViewById<View>(R.id.progressMargin)!!
        val marginPanel = view.findViewById<View>(R.id.marginPanel)!!
        view.findViewById<View>(R.id.btnOrderMargin)!!.setOnClickListener {
            marginPanel.visibility = if (marginPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Attached before any checkMargin can run, whether from the listener below or from
        // onResume.
        marginPresenter.attachView(this)
        // Every order change rebuilds the order and asks for its margin again.
        orderPresenter.setOnOrderChangedListener { checkMargin(orderPresenter.createOrder()) }
        presenter.initTargetFragment(WeakReference(this))
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.menu_title_order_entry)
        val symbolId = requireArguments().getString(ARG_SYMBOL_ID)
        // With no symbol, the same path as a tap on the symbol opens the lookup, and the entry
        // starts only when its pick reaches onAddInstrument.
        if (symbolId != null) start(symbolId) else txtSymbol.performClick()
    }

    private fun start(symbolId: String) {
        started = true
        requireArguments().putString(ARG_SYMBOL_ID, symbolId) // the picked symbol: a view made again (back stack) opens no lookup
        // onCreate runs only here, and onDestroyView pairs it with onDestroy only when started is
        // true.
        presenter.onCreate()
        val args = requireArguments()
        // The operation type is null unless newInstance was given one.
        presenter.initOrderEntryInputData(symbolId, args.getInt(ARG_MODE), null, null, null,
            if (args.containsKey(ARG_OPERATION_TYPE)) args.getInt(ARG_OPERATION_TYPE) else null, null, null, null, null)
    }

    override fun onAddInstrument(symbolInfo: SymbolInfo) {
        // The first pick in an entry opened with no symbol starts the entry, while a pick after
        // start goes to the presenter as a change of instrument.
        if (started) presenter.addInstrument(symbolInfo) else start(symbolInfo.symbolId.toString())
    }

    /**
     * Removals from the lookup do not affect the order.
     */
    override fun onRemoveInstrument(symbolInfo: SymbolInfo) {}

    override fun onResume() {
        super.onResume()
        marginPresenter.onResume()
        // Each resume checks the margin again for the order as it stands now.
        checkMargin(orderPresenter.createOrder())
    }

    override fun onPause() {
        marginPresenter.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // A view closed before any symbol was picked never called presenter.onCreate, so its
        // presenter is not destroyed.
        if (started) presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope ends with the fragment, not with its view.
        closeScope(this, SCOPE)
    }

    override fun initOrder(order: Order?) {
        // The whole field list is rebound for the new order.
        fieldAdapter.notifyDataSetChanged()
        checkMargin(order)
    }

    /** The margin info shows the order as it is now, and the server is asked the margin it takes. */
    private fun checkMargin(order: Order?) {
        // With no order, no request is sent and the margin list keeps what it shows.
        if (order == null) return
        marginPresenter.updateOrder(order)
        marginPresenter.clearMarginGroup()
        marginPresenter.sendMarginCheckRequest()
    }

    override fun showMarginLoading() {
        progressMargin.visibility = View.VISIBLE
    }

    /** The presenter's rows, each section's header followed by its rows, as the expanded groups of the margin list. */
    override fun showMarginList() {
        progressMargin.visibility = View.GONE
        // LinkedHashMap keeps the sections in the order their headers appear in marginList.
        val sections = LinkedHashMap<String, ArrayList<SingleKeyItem>>()
        var rows = ArrayList<SingleKeyItem>()
        for (row in marginPresenter.marginList) {
            // Each header opens a new list that later rows fill, so [H "A", r1, r2, H "B", r3]
            // gives {A: [r1, r2], B: [r3]}. Rows before the first header go to a list never put in
            // the map and are not shown. A repeated title replaces the earlier section's rows.
            if (row is GroupHeaderItem) rows = ArrayList<SingleKeyItem>().also { sections[row.title] = it } else rows.add(row as SingleKeyItem)
        }
        marginAdapter.addData(sections.keys.toTypedArray(), sections)
        marginAdapter.notifyDataSetChanged()
        // Every group is expanded, so all rows are visible at once.
        for (i in 0 until marginAdapter.groupCount) marginInfoList.expandGroup(i)
    }

    override fun updateMarginList() = showMarginList()

    /** The symbol's name, as the watchlist shows it. */
    override fun setSymbol(symbolId: SymbolID) {
        // A symbol missing from the cache gives null, which leaves the text empty.
        txtSymbol.text = ServerApi.repositoryManager.dataCache.symbols[symbolId]?.fullSymbolName
    }

    override fun setBidPrice(price: String?, pips: String?) {
        txtBid.text = withPips(price, pips)
    }

    override fun setAskPrice(price: String?, pips: String?) {
        txtAsk.text = withPips(price, pips)
    }

    /** The price once, its pip digits (the presenter takes them from its last three) set off larger in it. */
    private fun withPips(price: String?, pips: String?): CharSequence? =
        if (price == null || pips == null) price
        else SpannableString(price).apply { setSpan(RelativeSizeSpan(1.5f), price.length - 3, price.length - 3 + pips.length, 0) }

    override fun setSpread(spread: String?) {
        txtSpread.text = spread
    }

    override fun setDelayed(delayed: Boolean) {
        txtDelayed.visibility = if (delayed) View.VISIBLE else View.GONE
    }

    override fun setDataSourceVisible(visible: Boolean) {
        // Despite the name, this enables or disables tapping the symbol, and with it the lookup.
        txtSymbol.isEnabled = visible
    }

    override fun setSnapshotVisible(visible: Boolean) {
        btnSnapshot.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showBuyButton() = showSend(R.string.oe_buy, false)

    override fun showSellButton() = showSend(R.string.oe_sell, false)

    override fun showSendOrderButton() = showSend(R.string.order_entry_send, false)

    override fun showAddOrderButton() = showSend(R.string.order_entry_add, true)

    /**
     * The label and the action change together, so the button never shows one action and does the
     * other.
     */
    private fun showSend(textRes: Int, addsOrder: Boolean) {
        btnSend.setText(textRes)
        sendAddsOrder = addsOrder
    }

    /** The order built here goes to the alert that opened the order entry. */
    override fun addOrder(order: Order) {
        (targetFragment as? CreateAlertFragment)?.addOrder(order)
        close()
    }

    override fun updateMarketObjects() = fieldAdapter.notifyDataSetChanged()

    /** A value changed: the rows are bound again in place, so the field being typed in keeps the focus. */
    override fun refreshMarketObjects() = fieldAdapter.notifyItemRangeChanged(0, fieldAdapter.itemCount, -1)

    /**
     * Rebinds with the same payload as refreshMarketObjects, so focus is kept here too.
     */
    override fun refreshMarketObjectsValues() = fieldAdapter.notifyItemRangeChanged(0, fieldAdapter.itemCount, -1)

    override fun showValidationError(error: String?) {
        // The message stays visible until hideValidationError.
        txtError.text = error
        txtError.visibility = View.VISIBLE
    }

    override fun hideValidationError() {
        txtError.visibility = View.GONE
    }

    override fun showLoading() {
        progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress.visibility = View.GONE
    }

    override fun close() {
        // Pops the top back-stack entry, returning to the screen that opened this one.
        requireFragmentManager().popBackStack()
    }
}
