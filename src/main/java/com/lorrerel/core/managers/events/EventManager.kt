package com.lorrerel.core.managers.events

import com.lorrerel.MainApp
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.EventItem
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.core.models.data.XMLReportEvent
import com.lorrerel.core.processors.OrderData
import com.lorrerel.core.processors.OrderInfoMaker
import com.lorrerel.core.processors.PositionDataField
import com.lorrerel.core.processors.PositionInfoMaker
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events.IEventManager
import com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus
import com.lorrerel.profinanceapi.models.enums.TradeStatus
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.models.records.Alert
import com.lorrerel.profinanceapi.models.records.MarketOperation
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.Position
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixAccountOperationMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixMarginCallMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixProductSubscriptionManagementResponse
import com.lorrerel.profinanceapi.pfix.messages.WarningRiskMessage
import com.lorrerel.utils.ProductTypeFormatter
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's event manager (the one MainApp hands ServerApi): turns the user's requests and what
 * the server reports into event log entries, keeps them for the app's life, newest first, and
 * posts each on the event bus as an [XMLReportEvent] (the event log, the main screen and the
 * notifications listen there).
 */
object EventManager : IEventManager {
    private val ids = AtomicInteger()
    private val events = CopyOnWriteArrayList<EventItem>()

    /** The events so far, newest first. */
    @JvmStatic
    fun getEvents(): List<EventItem> = ArrayList(events)

    private fun add(subject: String, comment: String = "", items: List<KeyItem> = emptyList(), status: TradeStatus? = null, account: Account? = null) {
        val item = EventItem(ids.incrementAndGet(), Date(), subject, comment = comment, status = status, account = account, items = items)
        events.add(0, item)
        EventBus.post(XMLReportEvent(item))
    }

    private fun string(id: Int, vararg args: Any): String = MainApp.context.getString(id, *args)

    /** "Buy 1000 EUR/USD": the side, the quantity and the symbol of an order or position. */
    private fun operation(operation: MarketOperation, quantity: BigDecimal? = operation.quantity): String =
        string(R.string.event_operation, string(if (operation.isSell) R.string.oe_sell else R.string.oe_buy),
                quantity?.stripTrailingZeros()?.toPlainString() ?: "", symbolName(operation))

    /**
     * The symbol's name as the orders list shows it; an order the server reports at sign-in, before the
     * instruments become symbols, is named by its instrument.
     */
    private fun symbolName(operation: MarketOperation): String = operation.symbolInfo?.fullSymbolName
        ?: ServerApi.INSTANCE.repositoryManager.setupDataCache.instrumentOf(operation.symbolID)?.name
        ?: operation.symbolID.toString()

    /** The order's rows: the fields of an order's full info (the settings' list), as the orders screen opens a row. */
    private fun rows(order: Order): List<KeyItem> = OrderInfoMaker(MainApp.context).let { maker ->
        string(R.string.default_order_working_full_info).split('|').mapNotNull { name -> OrderData.values().firstOrNull { it.name == name }?.let { maker.makeKeyItem(it, order) } }
    }

    private fun rows(position: Position): List<KeyItem> =
        PositionInfoMaker(MainApp.context).let { maker -> PositionDataField.values().mapNotNull { maker.getInfo(it, position) } }

    private fun action(names: Int, action: Int): String =
        MainApp.context.resources.getStringArray(names).getOrNull(action) ?: action.toString()

    override fun clearData() = events.clear()

    /** Position actions: 0 modify, 1 close, 2 exercise, 3 cancel the exercise. */
    override fun generateRequestFromPosition(position: Position, positionAction: Int) =
        add(string(R.string.event_request, action(R.array.eventPositionRequest, positionAction), operation(position)),
                items = rows(position), account = position.account)

    /** The position box reports each update of a position; only a changed exercise status is an event. */
    override fun generatePendingExerciseForPositionEvent(positionWithNewStatus: Position, oldStatus: OptionExerciseStatus) {
        if (positionWithNewStatus.exerciseStatus == oldStatus) return
        add(string(R.string.event_exercise, operation(positionWithNewStatus), action(R.array.exerciseStatusName, positionWithNewStatus.exerciseStatus.key)),
                items = rows(positionWithNewStatus), account = positionWithNewStatus.account)
    }

    override fun generateAlertEvent(alert: Alert) =
        add(string(R.string.event_alert, alert.symbolInfo?.fullSymbolName ?: alert.symbolID.toString()), comment = alert.message ?: "")

    /** Order actions: 0 place, 1 modify, 2 cancel. */
    override fun generateRequestFromOrder(order: Order, order2: Order?, orderAction: Int) =
        add(string(R.string.event_request, action(R.array.eventOrderRequest, orderAction), operation(order)),
                items = rows(order2 ?: order), account = order.account)

    /** The order as the server now has it: a fill (of the quantity filled since [prevAmount]), else its status. */
    override fun generateEventFromOrder(order: Order, prevAmount: BigDecimal) {
        val filled = order.filledAmount.subtract(prevAmount)
        val subject = if (filled.signum() > 0) string(R.string.event_order, operation(order, filled), string(R.string.event_filled))
        else string(R.string.event_order, operation(order), ProductTypeFormatter.getOrderStatusText(order.status))
        add(subject, items = rows(order), account = order.account)
    }

    override fun generateEventFromAccountOperation(message: PFixAccountOperationMessage) =
        add(string(R.string.event_account_operation, message.accountID))

    override fun generateEventFromMarginCallMessage(message: PFixMarginCallMessage) =
        add(string(R.string.event_margin_call), status = TradeStatus.RISK)

    override fun generateProductEvent(message: PFixProductSubscriptionManagementResponse) =
        add(string(R.string.event_product, message.productId, message.requestStatus.toString()), comment = message.comment ?: "")

    override fun generateRiskWarningEvent(message: WarningRiskMessage) =
        add(string(R.string.event_risk_warning), status = TradeStatus.RISK)

    override fun createBusinessRejectEvent(businessMessage: BusinessRejectMessage) =
        add(string(R.string.event_reject, businessMessage.errorCode.toInt()), comment = businessMessage.text ?: "")

    override fun generateTradeStopEvent(user: String, account: String, stopReasonCode: Int) =
        add(string(R.string.event_trade_stop, account, stopReasonCode), comment = user, status = TradeStatus.TRADING)
}
