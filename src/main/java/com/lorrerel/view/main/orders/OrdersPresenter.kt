/*
 * Presents a three-tab list of working orders, filled trades and book orders, and keeps it in sync
 * with trading events. loadOrders picks the tab and refills the shared orderList. Working orders
 * come straight from the local order store. Filled and book rows arrive later, as a report
 * response whose id matches requestId. Between onResume and onPause, event bus subscriptions patch
 * the list in place, and onPause drops them. On tablets the presenter remembers a selected row
 * index per tab and routes that row to a detail pane, falling back to index 0 when the selected
 * row disappears.
 */
package com.lorrerel.view.main.orders

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.session.AppSession.AccountSession
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.core.models.data.AlertMessage
import com.lorrerel.core.models.data.BookOrder
import com.lorrerel.core.models.data.ScreenSize
import com.lorrerel.core.processors.PrepareOrderFields
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.AccountChangeEvent
import com.lorrerel.profinanceapi.events2.AddTradeEvent
import com.lorrerel.profinanceapi.events2.OperationChangeEvent
import com.lorrerel.profinanceapi.events2.OrderAddEvent
import com.lorrerel.profinanceapi.events2.OrderChangeEvent
import com.lorrerel.profinanceapi.events2.OrderFilledEvent
import com.lorrerel.profinanceapi.events2.OrderRemoveEvent
import com.lorrerel.profinanceapi.events2.ProfitsUpdateEvent
import com.lorrerel.profinanceapi.events2.ReportResponseEvent
import com.lorrerel.profinanceapi.events2.SessionEvent
import com.lorrerel.profinanceapi.events2.ConnectionState as SessionEventType
import com.lorrerel.profinanceapi.models.records.MarketOperation
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.Trade
import com.lorrerel.profinanceapi.models.records.Position
import com.lorrerel.profinanceapi.report.ReportRecord
import com.lorrerel.profinanceapi.utils.DateUtils
import com.lorrerel.profinanceapi.utils.SequenceCounter
import com.lorrerel.utils.AccessUtil
import com.lorrerel.utils.ClosePositionAndOrder
import com.lorrerel.utils.enums.ESelectPeriod
import com.lorrerel.utils.enums.OrdersPanelType
import com.lorrerel.utils.extensions.ListUtils
import com.lorrerel.utils.extensions.LinkAccountFilterKt
import com.lorrerel.utils.extensions.isPhone
import com.lorrerel.utils.extensions.isTablet
import com.lorrerel.view.main.MainActivity
import com.lorrerel.view.main.MainRouter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A single orderList serves all three tabs and is cleared on every tab load. Its elements are
 * Order for WORKING, Trade for FILLED and BookOrder for BOOK, and the unchecked casts further down
 * depend on that match.
 */
class OrdersPresenter (
        private val context: Context,
        private val router: MainRouter,
        private val closePositionAndOrder: ClosePositionAndOrder,
        val prepareOrderFields: PrepareOrderFields
):BaseMvpPresenterImpl<OrdersView>() {

    /**
     * Current tab; every event handler checks it before touching orderList, so events for other
     * tabs are ignored.
     */
    private var orderType: OrdersPanelType = OrdersPanelType.WORKING

    val orderList = mutableListOf<Any>()
    /**
     * Used only by the FILLED and BOOK report requests; WORKING ignores it.
     */
    private var selectedPeriod = ESelectPeriod.DAILY

    /**
     * Holds the bus subscriptions made in onResume, so onPause can release them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Id of the most recent report request; a response carrying any other id is dropped, so an
     * older reply cannot overwrite a newer one.
     */
    private var requestId = 0
    /**
     * Selected row index per tab, each starting at 0. It is written on tablet paths and read by
     * getCurrentOrderId and markItemAndGoToChart.
     */
    private var currentOrdersPanelHistory: HashMap<OrdersPanelType, Int> = hashMapOf(
            OrdersPanelType.WORKING to 0,
            OrdersPanelType.FILLED to 0,
            OrdersPanelType.BOOK to 0)

    /**
     * WORKING fills the list synchronously and updates the view at once. FILLED and BOOK only send
     * a report request, and the list keeps its old contents until the ReportResponseEvent handler
     * in onResume fills it.
     */
    fun loadOrders(position: Int) {
        orderType = OrdersPanelType.fromKey(position)
        view?.setOrderType(orderType)

        when (orderType) {
            OrdersPanelType.WORKING -> {
                updateCancelAllButton()
                getWorkingList()
                updateListState()
            }
            OrdersPanelType.FILLED -> {
                // Unlike WORKING, these tabs show the cancel-all control without checking the
                // resource flag.
                view?.setCancelAllVisible(true)
                view?.showPeriodSelector()
                view?.showDateRangeLabel()
                sendReportToGetList(selectedPeriod, 117, 0)
            }
            OrdersPanelType.BOOK -> {
                view?.setCancelAllVisible(true)
                view?.showPeriodSelector()
                view?.showDateRangeLabel()
                sendReportToGetList(selectedPeriod, 141, 1)
            }
        }
    }

    /**
     * The cast throws ClassCastException unless the view is hosted by MainActivity.
     */
    override fun attachView(view: OrdersView) {
        super.attachView(view)
        (view.getActivity() as MainActivity).setBottomBarVisible(true)
    }

    /**
     * On tablets the tapped element's index is stored for the current tab and the element is
     * routed to the detail pane, unless it equals the ScreenSize.emptyItem() placeholder. If the
     * element is absent, indexOf stores -1, and markItemAndGoToChart later clamps that to 0. The
     * list is refreshed on both phones and tablets.
     */
    fun pressListItem(elementInList: Any) {

        isTablet {
            val nullOrder = ScreenSize.emptyItem()

            if (nullOrder != elementInList) {
                currentOrdersPanelHistory.put(orderType, orderList.indexOf(elementInList))
                router.showItem(elementInList)
            }
        }
        view?.refreshList()
    }

    /**
     * Indexes 0 to 3 map to periods. Any other value leaves the period unchanged but still
     * refreshes the label and, on FILLED or BOOK, resends the report for the current period.
     */
    fun selectedPeriod(selectedPeriod: Int) {
        when (selectedPeriod) {
            0 -> this.selectedPeriod = ESelectPeriod.DAILY
            1 -> this.selectedPeriod = ESelectPeriod.TWO_DAY_TO_DATE
            2 -> this.selectedPeriod = ESelectPeriod.WEEK_TO_DATE
            3 -> this.selectedPeriod = ESelectPeriod.MONTY_TO_DATE
        }
        view?.updateDateRangeLabel()
        view?.showDateRangeLabel()
        when (orderType) {
            OrdersPanelType.WORKING -> {}
            OrdersPanelType.FILLED -> sendReportToGetList(this.selectedPeriod, 117, 0)
            OrdersPanelType.BOOK -> sendReportToGetList(this.selectedPeriod, 141, 1)
        }
    }

    /**
     * The cast throws for anything but an Order. Orders that are not activated go through
     * modifyOpenOrder; activated orders open directly.
     */
    fun pressModify(order: Any) {
        val tmpOrder = order as Order
        if (!tmpOrder.isActivated) {
            modifyOpenOrder(tmpOrder)
            return
        }
        router.openOrder(tmpOrder, 73, "OrdersFragment")
    }

    /**
     * Looks up a cached order keyed by this order's positionID. If none is found, the order is
     * treated as a stop-loss or take-profit leg and its owning position is searched for instead.
     */
    private fun modifyOpenOrder(or: Order) {
        val t2 = ServerApi.repositoryManager.dataCache.orders[or.positionID] as Order?
        if (t2 != null) {
            router.openOrder(t2, 73, "OrdersFragment")
        } else {
            modifyPosition(or)
        }
    }

    fun pressCancel(order: Any) {
        closePositionAndOrder.closeOrder(order as Order, 73)
    }

    /**
     * as? gives null for Trade and BookOrder rows, so the chart opens only for Order rows that
     * carry a symbol id.
     */
    fun pressChart(order: Any) {
        val operation = order as? Order
        operation?.symbolInfo?.symbolID?.let {     router.openChart(it)  }
    }

    /**
     * On tablets back presses are not handled here.
     */
    fun backPress() {
        isPhone { router.back(1) }
    }

    /**
     * Account info is shown only while the connection manager reports trading as allowed.
     */
    fun initViews() {
        updateCancelAllButton()
        view?.selectTab(orderType)
        if (ServerApi.connectionManager.isTradingAllowed()) {
            view?.showAccountInfo()
        }
    }

    /**
     * Nothing happens if the view or its context is gone. FILLED and BOOK get a period picker that
     * feeds selectedPeriod; WORKING gets the cancel-all confirmation flow.
     */
    fun orderActionClick() {
        val periodNames = view?.currentContext?.resources?.getStringArray(R.array.date_check_dialog)
        periodNames?.let { list ->
            when (orderType) {
                OrdersPanelType.FILLED, OrdersPanelType.BOOK -> DialogManager.createListSelect {
                    setItems { list.toMutableList() }
                    setSelectedIndex { selectedPeriod.ordinal - 1 }
                    setOnItemSelected { item -> selectedPeriod(item) }
                }
                OrdersPanelType.WORKING -> showTradingUnavailableDialog()
            }
        }

    }

    fun pressWarning() {
        router.showTabletChart()
    }

    /**
     * clear() disposes the subscriptions but keeps the container usable, so the next onResume can
     * add to it again.
     */
    override fun onPause() {
        compositeDisposable.clear()
    }

    /**
     * The list is rebuilt before subscribing, so events that arrive after resume patch fresh data.
     * Each stream switches to the main thread before touching orderList or the view.
     */
    override fun onResume() {
        reloadCurrentOrderType()

        compositeDisposable.add(
                EventBus.observe(AccountChangeEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { reloadCurrentOrderType() })
        compositeDisposable.add(
                EventBus.observe(SessionEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { processSessionEvents(it) })
        compositeDisposable.add(
                EventBus.observe(ProfitsUpdateEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Profit updates change only working-order rows, so other tabs skip
                            // the refresh.
                            if (orderType === OrdersPanelType.WORKING) {
                                view?.refreshList()
                            }
                        })
        compositeDisposable.add(
                EventBus.observe(OrderChangeEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (orderType == OrdersPanelType.WORKING) {
                                changeItemInList(it.order)
                            }
                        })
        // The account filter runs before observeOn, on the thread that emits the event.
        // isWorkingOrderNew prevents a second copy of an order already listed.
        compositeDisposable.add(
                EventBus.observe(OrderAddEvent::class.java)
                        .filter { filterLinkAccount(it.order as MarketOperation) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (orderType === OrdersPanelType.WORKING && isWorkingOrderNew(it.order.orderID)) {
                                addItemToList(it.order)
                            }
                        })
        compositeDisposable.add(
                EventBus.observe(OrderRemoveEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (orderType === OrdersPanelType.WORKING) {
                                removeItemFromList(it.order)
                            }
                        })
        compositeDisposable.add(
                EventBus.observe(OrderFilledEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (orderType === OrdersPanelType.WORKING) {
                                removeItemFromList(it.order)
                            }
                        })
        compositeDisposable.add(
                EventBus.observe(AddTradeEvent::class.java)
                        .filter { filterLinkAccount(it.trade as MarketOperation) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (orderType === OrdersPanelType.FILLED) {
                                addItemToList(it.trade)
                            }
                        })
        // FILLED keeps going only when status is 80, and then removes every trade with that order
        // id. BOOK adds a new BookOrder when status is not 80 and removes matching book rows when
        // it is 80. WORKING ignores the event.
        compositeDisposable.add(
                EventBus.observe(OperationChangeEvent::class.java)
                        .filter { filterLinkAccount(it.order as MarketOperation) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { operationChangeEvent ->
                            when (orderType) {
                                OrdersPanelType.FILLED -> if (operationChangeEvent.order.status != 80) {
                                    return@subscribe
                                }
                                OrdersPanelType.BOOK -> if (operationChangeEvent.order.status != 80) {
                                    addItemToList(BookOrder(operationChangeEvent.order))
                                    return@subscribe
                                }
                                else -> return@subscribe
                            }
                            removeAllOperationFromListById(operationChangeEvent.order.orderID)
                        })
        // Replies are accepted only for the latest request id and only while FILLED or BOOK is
        // active. The list is then replaced and the view state refreshed.
        compositeDisposable.add(
                EventBus.observe(ReportResponseEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { event ->
                            if (event.reportRecord.requestID.toInt() == requestId) {
                                when (orderType) {
                                    OrdersPanelType.FILLED -> getFilledList(event.reportRecord)
                                    OrdersPanelType.BOOK -> getBookList(event.reportRecord)
                                    else -> return@subscribe
                                }
                                updateListState()
                            }
                        })
    }

    // The answer comes back as a ReportResponseEvent carrying the same request id
    private fun sendReportToGetList(eSelectPeriod: ESelectPeriod, ruleItem: Long, reportBox: Int) : Observable<Boolean> {
        // A fresh id is taken before sending, so a reply to any earlier request fails the match in
        // onResume. Both period bounds are formatted in the server time zone with the same
        // pattern.
        requestId = SequenceCounter.nextValue()
        val tz = ServerApi.connectionManager.timeZone
        ServerApi.repositoryManager.reportRepository
                .reportGroupRequest(
                        DateUtils.formatDateWithZone(eSelectPeriod.startDate, "dd.MM.yyyy HH:mm:ss", tz),
                        DateUtils.formatDateWithZone(eSelectPeriod.endDate, "dd.MM.yyyy HH:mm:ss", tz),
                        ruleItem, requestId,reportBox,
                        "",
                        "-1",
                        null,
                        null)

       return Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The selected row's id is read before removal. It is compared with operationId afterwards, so
     * if the selected row was one of those removed, the selection resets to the first row.
     */
    private fun removeAllOperationFromListById(operationId: Long) {
        val currentOrderId = getCurrentOrderId()
        when (orderType) {
            OrdersPanelType.FILLED -> orderList.removeAll { (it as Trade).orderId == operationId }
            OrdersPanelType.BOOK -> orderList.removeAll {  (it as BookOrder).order.orderID == operationId }
            else -> return
        }
        view?.updateList()
        if (orderList.isEmpty()) {
            view?.showEmptyView()
        }
        selectPreventItemInListIfTablet(null, operationId, currentOrderId)
    }

    /**
     * RECONNECT only redraws existing rows; END_OF_RECONNECT rebuilds the list for the current
     * tab.
     */
    private fun processSessionEvents(sessionEvent: SessionEvent) {
        when (sessionEvent.type) {
            SessionEventType.RECONNECT -> view?.refreshList()
            SessionEventType.END_OF_RECONNECT -> reloadCurrentOrderType()
            else -> return
        }
    }

    /**
     * Linear scan over cached positions; the first one whose stop-loss or take-profit order id
     * matches is opened. If none matches, nothing opens.
     */
    private fun modifyPosition(order: Order) {
        val orderID = order.orderID
        val iterPL = ServerApi.repositoryManager.dataCache.positions.values.iterator()

        var position: Position? = null
        while (iterPL.hasNext()) {
            val listItem = iterPL.next()
            if (listItem.stopLossOrderId == orderID || listItem.takeProfitOrderId == orderID) {
                position = listItem
                break
            }
        }
        if (position != null) {
            router.openPosition(position, 74)
        }
    }

    /**
     * Replaces the list contents without notifying the view; the report handler calls
     * updateListState afterwards.
     */
    private fun getFilledList(reportRecord: ReportRecord) {
        orderList.clear()
        val filledList = LinkAccountFilterKt.filterTradeByLinkAccount(ServerApi.repositoryManager.orderStore.getFilledTrades(reportRecord))
        orderList.addAll(filledList)
    }

    private fun getBookList(reportRecord: ReportRecord) {
        orderList.clear()
        val bookList = LinkAccountFilterKt.filterOrderByLinkAccount(ServerApi.repositoryManager.orderStore.getBookOrders(reportRecord))
        // Each book order is wrapped, so BOOK rows are compared and cast as BookOrder.
        orderList.addAll(bookList.map { x->  BookOrder(x)})
    }

    // Reselects the first item on tablets when the selected one has been removed
    private fun selectPreventItemInListIfTablet(removedOrderIndex: Int?, currentOrderId: Long?, selectedOrderId: Long?) {
        // Branch order matters: an empty list shows a blank AlertMessage first, so
        // resetCurrentPosition never indexes an empty list. Example: with the stored index at 2,
        // removing row 2 resets the selection to row 0. The id branch resets when both ids are
        // non-null and equal.
        isTablet {
            when {
                orderList.isEmpty() -> router.showMessage(AlertMessage())
                removedOrderIndex != null && removedOrderIndex == currentOrdersPanelHistory[orderType] -> resetCurrentPosition()
                currentOrderId != null && selectedOrderId != null && currentOrderId == selectedOrderId -> resetCurrentPosition()
            }
        }
    }

    /**
     * The operation passes when its account matches the session account or when link-account
     * filtering is off. With no account info and filtering on, it is rejected.
     */
    private fun filterLinkAccount(marketOperation: MarketOperation): Boolean {
        val session = AccountSession.getInstance()
        return marketOperation.accountId == session.accountInfo?.accountId || !session.isLinkAccountFilterEnabled
    }

    /**
     * Casts every element to Order, so this is valid only while the WORKING list is loaded, which
     * is the only place it is called.
     */
    private fun isWorkingOrderNew(orderID: Long): Boolean {
        for (anOrderList in orderList) {
            val order = anOrderList as Order
            if (order.orderID == orderID) {
                return false
            }
        }
        return true
    }

    /**
     * After the insert the list scrolls to the top. On tablets, when this insert makes the first
     * row, that row is selected and shown automatically.
     */
    private fun addItemToList(item: Any) {
        view?.hideEmptyView()
        ListUtils.addItem(orderList, item)
        view?.scrollToPosition(0)
        isTablet {
            if (orderList.size == 1) {
                router.showItem(orderList[0])
                view?.selectItem(0)
            }
        }
    }

    /**
     * A null index means the item is not listed, and the event is ignored.
     */
    private fun changeItemInList(item: Any) {
        var position = ListUtils.indexOfItem(orderList, item)
        if (position != null) {
            view?.notifyItemChanged(position)
        }
    }

    /**
     * The removed index is passed on, so tablets reset the selection when the selected row itself
     * was removed.
     */
    private fun removeItemFromList(item: Any) {

        val position = ListUtils.indexOfItem(orderList, item)
        if (position != null) {
            val removedItem = orderList.removeAt(position)
            view?.removeItem(removedItem, position)
            if (orderList.isEmpty()) {
                view?.showEmptyView()
            }
            selectPreventItemInListIfTablet(position, null, null)

        }
    }

    /**
     * Round-trips through the tab key, so the same loadOrders path runs as on a tab switch.
     */
    private fun reloadCurrentOrderType() {
        loadOrders(orderType.key)
    }

    /**
     * The resource flag decides whether the WORKING tab offers cancel-all.
     */
    private fun updateCancelAllButton() {
        if (context.resources.getBoolean(R.bool.show_cancel_all_orders_button)) {
            view?.prepareCancelAll()
            view?.setCancelAllVisible(true)
        } else {
            view?.setCancelAllVisible(false)
        }

    }

    /**
     * Any connection state other than 2 shows the not-connected notice. Otherwise a trading-closed
     * notice appears, or a confirmation whose OK hands two cancel-all callbacks to AccessUtil: one
     * cancels directly, the other shows a banner that cancels on click.
     */
    private fun showTradingUnavailableDialog() {
        val connectionState = ServerApi.connectionManager.state
        if (connectionState != 2) {
            DialogManager.createAlertNotification {
                appendMessage { context.getString(R.string.main_internet_not_connected) }
            }
        } else {
            if (AccountSession.isTradingAllowed) {
                DialogManager.createAlert {
                    setTitle { context.getString(R.string.ol_clear) }
                    setOnOk {
                        AccessUtil.INSTANCE.isAllowMarketDepth(
                                { ServerApi.repositoryManager.orderStore.cancelAll() },
                                { DialogManager.createBanner { setOnClick { ServerApi.repositoryManager.orderStore.cancelAll() } } })
                    }
                }

            } else {
                DialogManager.createAlertNotification {
                    appendMessage { context.getString(R.string.alert_user_closed_for_trading) }
                }
            }
        }
    }

    /**
     * Filtered by linked account like the event streams, so loaded rows and live additions follow
     * the same rule.
     */
    private fun getWorkingList() {
        orderList.clear()
        orderList.addAll(LinkAccountFilterKt.filterOrderByLinkAccount(ServerApi.repositoryManager.orderStore.getWorkingOrders()))
    }

    /**
     * Shows or hides the empty view, pushes the list, then restores the tablet selection.
     */
    private fun updateListState() {
        if (orderList.isEmpty()) {
            view?.showEmptyView()
        } else {
            view?.hideEmptyView()
        }
        view?.updateList()
        markItemAndGoToChart()
    }

    /**
     * The stored index is clamped to the list bounds. For example, 5 with three rows becomes 2,
     * and -1 becomes 0. An empty list shows a blank AlertMessage instead.
     */
    private fun markItemAndGoToChart() {
        isTablet {
            if (orderList.isNotEmpty()) {
                val position: Int? = currentOrdersPanelHistory[orderType]?.coerceIn(0, orderList.size - 1)
                position?.let {
                    view?.selectItem(position)
                    router.showItem(orderList[position])
                }
            } else {
                router.showMessage(AlertMessage())
            }

        }
    }

    /**
     * Returns 0 when the stored index is outside the list. For example, index 3 with two rows
     * gives 0. Otherwise it returns the id of the row at that index, read according to the tab's
     * element type.
     */
    private fun getCurrentOrderId(): Long {
        var currentOrderId: Long = 0
        val position = currentOrdersPanelHistory[orderType] ?: 0
        if (position !in orderList.indices) return currentOrderId

        when (orderType) {
            OrdersPanelType.FILLED -> currentOrderId = (orderList[position] as Trade).orderId
            OrdersPanelType.BOOK -> currentOrderId = (orderList[position] as BookOrder).order.orderID
            OrdersPanelType.WORKING -> currentOrderId = (orderList[position] as Order).orderID
        }
        return currentOrderId
    }

    /**
     * Stores index 0 for the current tab and shows the first row. Callers reach this only after
     * the list has been checked as non-empty.
     */
    private fun resetCurrentPosition() {
        currentOrdersPanelHistory[orderType] = 0
        currentOrdersPanelHistory[orderType]?.let {
            view?.selectItem(it)
            router.showItem(orderList[it])
        }
    }
}
