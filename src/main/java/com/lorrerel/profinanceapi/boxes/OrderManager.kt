package com.lorrerel.profinanceapi.boxes

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.AccountType
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.Trade
import com.lorrerel.profinanceapi.report.ReportRecord

/** Places, changes and cancels the user's orders, and sums what the open ones hold back. */
open class OrderManager {
    fun placeOrder(order: Order) {
        ServerApi.INSTANCE.requestManager.sendOrderMessage(order)
    }

    fun modifyOrder(order: Order) {
        ServerApi.INSTANCE.requestManager.sendOrderModifyRequest(order, PANEL_ID)
    }

    /** Asks the server what margin the order would take (answered by a CheckMarginResponseEvent). */
    fun requestMarginCheck(order: Order) {
        ServerApi.INSTANCE.requestManager.sendCheckMarginRequestMessage(order)
    }

    fun cancelOrder(order: Order, account: Account?) {
        if (account == null || order.account == null || order.account.accountId == account.accountId) {
            ServerApi.INSTANCE.requestManager.sendOrderCancelRequest(order)
        }
    }

    /** A cancel asked from a screen ([panelId]); the cancel message names no panel, so it goes as any other. */
    fun cancelOrder(order: Order, panelId: Int) = cancelOrder(order, null as Account?)

    /** The open orders: those not filled yet. */
    fun getWorkingOrders(): List<Order> =
        ServerApi.INSTANCE.repositoryManager.dataCache.orders.values.filter { !it.isFilled }

    /**
     * The filled trades a trades report names. A report's content lists record ids, one a line
     * (this client's and the stand-in's own format); the records come from the session's store.
     */
    fun getFilledTrades(report: ReportRecord): List<Trade> =
        reportIds(report).mapNotNull { ServerApi.INSTANCE.repositoryManager.dataCache.trades[it] }

    /** The orders an order book report names (ids one a line, as [getFilledTrades] reads them), the cancelled ones too. */
    fun getBookOrders(report: ReportRecord): List<Order> =
        reportIds(report).mapNotNull { ServerApi.INSTANCE.repositoryManager.dataCache.let { cache -> cache.orders[it] ?: cache.cancelledOrders[it] } }

    private fun reportIds(report: ReportRecord): List<Long> =
        report.reportContent.lines().mapNotNull { it.trim().toLongOrNull() }

    /** Cancels every open order. */
    fun cancelAll() {
        getWorkingOrders().forEach { cancelOrder(it, null) }
    }

    /**
     * The margin the account's open orders hold back; on a multi-asset account only the orders in
     * the given asset count.
     */
    fun getOrdersSummary(accountId: Int, assetName: String?, accountType: Byte): Double {
        val multiAsset = accountType.toInt() == AccountType.MULTI_ASSET.ordinal
        return ServerApi.INSTANCE.repositoryManager.dataCache.orders.values
            .filter { !it.isFilled && it.accountId == accountId }
            .filter { !multiAsset || it.symbolInfo?.currencyPair == assetName }
            .sumOf { it.initMargin }
    }

    companion object {
        /** Panel id sent with requests made by the library rather than a screen. */
        const val PANEL_ID = 0
    }
}
