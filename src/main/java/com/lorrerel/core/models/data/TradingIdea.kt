package com.lorrerel.core.models.data

import android.graphics.Bitmap
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.utils.FormatUtil
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import java.util.Date

/**
 * A trading signal as the ideas screens show it (made by [toTradingIdea]): its system's name,
 * description and picture, the side's colour attribute, icon and view id, and the symbol with its digits.
 */
class TradingIdea(
    val id: Long,
    val name: String,
    val title: String,
    val description: String,
    val isBuy: Boolean,
    val avatar: Bitmap?,
    val tradingSystem: String,
    val expirationDate: Date,
    val symbolName: String,
    val symbolColor: Int,
    val sideIcon: Int,
    val sideViewId: Int,
    val digits: Int,
    val symbolInfo: SymbolInfo?
) {
    /** Until the signal is reported seen, the list marks the idea. */
    var isUnread = true
        private set

    fun markAsSeen() {
        isUnread = false
    }

    /** The price an order on the idea enters at now: the ask for a buy, the bid for a sell ("" while unknown). */
    val entryPrice: String
        get() = symbolInfo?.let { it.formatPrice(if (isBuy) it.quote.ask else it.quote.bid, false) } ?: ""

    /** The order's price before the signal's own is shown: the entry price. */
    val price: String
        get() = entryPrice

    /** The smallest quantity the symbol is traded in (its lot step). */
    val quantity: String
        get() = symbolInfo?.let { FormatUtil.formatQuantityForInstrument(it.lotStep, it) } ?: ""

    val stopLossLabel: String
        get() = StringManager.getString(R.string.trading_ideas_stop_loss)

    /** The risk level of the idea's trading system (found by its [name]); "" when it sends none. */
    val riskLevel: String
        get() = ServerApi.INSTANCE.dataCache.tradingSystems.values.firstOrNull { it.name == name }?.riskLevel?.toString() ?: ""
}
