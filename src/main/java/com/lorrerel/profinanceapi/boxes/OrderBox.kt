package com.lorrerel.profinanceapi.boxes

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.AddTradeEvent
import com.lorrerel.profinanceapi.events2.OrderAddEvent
import com.lorrerel.profinanceapi.events2.OrderChangeEvent
import com.lorrerel.profinanceapi.events2.OrderFilledEvent
import com.lorrerel.profinanceapi.events2.OrderRemoveEvent
import com.lorrerel.profinanceapi.field.PFixField
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.Trade
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler
import com.lorrerel.profinanceapi.pfix.messages.OrderMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage
import com.lorrerel.profinanceapi.pfix.messages.TradeMessage
import java.math.BigDecimal
import java.util.Date

/**
 * The order box of the repository: the order manager under the name the position box uses, and
 * the message listener's order repository, which keeps the orders (27) and trades (50) the server
 * sends in the cache being filled.
 */
class OrderBox : OrderManager() {

    /**
     * A new or changed order: entered in the event log, stored by its id, announced as added or changed (and filled, once it is);
     * a cancelled one moves to the cancelled orders (the order book's) and is announced as removed.
     */
    fun handle(dataHandler: PFixDataClientHandler, message: OrderMessage) {
        val cache = ServerApi.INSTANCE.repositoryManager.setupDataCache
        val id = message.number(PFixField.FIELD_OPERATION_ORDER_ID)?.toLong() ?: return
        val known = cache.orders[id]
        val order = known ?: Order(message.symbolId ?: return).apply { setID(id) }
        val prevAmount = order.filledAmount
        message.number(PFixField.FIELD_ACCOUNT_ID)?.let { order.account = cache.accounts[it.toInt()] }
        order.symbolInfo = cache.symbolMap[order.symbolID] ?: order.symbolInfo
        order.route = cache.routes[order.symbolID.routeID] ?: order.route
        message.number(PFixField.FIELD_ORDER_TYPE)?.let { order.orderType = it.toInt() }
        message.number(PFixField.FIELD_SIDE)?.let { order.side = it.toInt() }
        message.number(PFixField.FIELD_QUANTITY)?.let { order.quantity = it.decimal() }
        message.number(PFixField.FIELD_PRICE)?.let { order.price = it.decimal() }
        message.number(PFixField.FIELD_STOP_PRICE)?.let { order.price2 = it.decimal() }
        // the stop loss and take profit its position opens with (0: none)
        message.number(PFixField.FIELD_STOP_LOSS)?.let { order.slPrice = it.decimal().takeIf { p -> p.signum() > 0 } }
        message.number(PFixField.FIELD_TAKE_PROFIT)?.let { order.tpPrice = it.decimal().takeIf { p -> p.signum() > 0 } }
        message.number(PFixField.FIELD_ORDER_TIME_IN_FORCE)?.let { order.validity = it.toInt() }
        message.productType?.let { order.productType = it }
        message.number(PFixField.FIELD_ORDER_STATUS)?.let { order.status = it.toInt() }
        message.number(PFixField.FIELD_CREATION_TIME)?.let { order.date = Date(it.toLong()) }
        message.number(PFixField.FIELD_FILLED_QUANTITY)?.let {
            order.lastAmount = order.filledAmount
            order.filledAmount = it.decimal()
            order.isFilled = order.quantity != null && order.filledAmount.signum() > 0 && order.filledAmount >= order.quantity
        }
        ServerApi.INSTANCE.eventManager.generateEventFromOrder(order, prevAmount)
        if (order.status == CANCELLED) {
            cache.orders.remove(id)
            cache.cancelledOrders[id] = order
            ServerApi.INSTANCE.busManager.publish(OrderRemoveEvent(order))
            return
        }
        cache.orders[id] = order
        ServerApi.INSTANCE.busManager.publish(if (known == null) OrderAddEvent(order) else OrderChangeEvent(order))
        if (order.isFilled && order.filledAmount > prevAmount) ServerApi.INSTANCE.busManager.publish(OrderFilledEvent(order))
    }

    /** A fill of an order: kept as a trade by its id (of its order's product type, with its realized profit and its commission) and announced. */
    fun handle(dataHandler: PFixDataClientHandler, message: TradeMessage) {
        val cache = ServerApi.INSTANCE.repositoryManager.setupDataCache
        val trade = Trade(message.number(PFixField.FIELD_TRADE_ID)?.toLong() ?: return, message.symbolId)
        trade.orderId = message.number(PFixField.FIELD_OPERATION_ORDER_ID)?.toLong() ?: 0
        trade.positionId = message.number(PFixField.FIELD_POSITION_ID)?.toLong() ?: 0
        val order = cache.orders[trade.orderId]
        trade.account = order?.account
        order?.let { trade.productType = it.productType }
        trade.symbolInfo = message.symbolId?.let { cache.symbolMap[it] }
        message.number(PFixField.FIELD_ORDER_SIDE)?.let { trade.side = it.toInt() }
        message.number(PFixField.FIELD_AMOUNT)?.let { trade.volume = it.decimal() }
        message.number(PFixField.FIELD_OPERATION_PRICE)?.let { trade.price = it.decimal() }
        message.number(PFixField.FIELD_TIME)?.let { trade.date = Date(it.toLong()) }
        message.number(PFixField.FIELD_PROFIT)?.let { trade.profit = it.toDouble() }
        message.number(PFixField.FIELD_COMMISSION)?.let { trade.commission = it.toDouble() }
        order?.positionID = trade.positionId
        cache.trades[trade.id] = trade
        ServerApi.INSTANCE.busManager.publish(AddTradeEvent(trade))
    }

    private companion object {
        /** The cancelled status (R.array.orderStatusName by code). */
        const val CANCELLED = 2
    }

    private fun PFixAbstractMessage.number(field: PFixField<*>): Number? = getFieldValue(field) as? Number

    private fun Number.decimal(): BigDecimal = BigDecimal(toString())
}
