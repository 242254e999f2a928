package com.lorrerel.utils

import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import java.math.BigDecimal

/**
 * The order confirmations' checks of a stop loss or take profit given as a price: a buy's stop
 * loss lies below the order's price and its take profit above it, a sell's the other way round.
 * Each gives the error text, or null while the price lies on its side.
 */
object OrderValidationErrors {
    fun stopLossBuy(order: Order, price: BigDecimal, symbolInfo: SymbolInfo): String? =
        check(order, price, symbolInfo, true, R.string.br_INVALID_SL_PRICE_FOR_ORDER)

    fun stopLossSell(order: Order, price: BigDecimal, symbolInfo: SymbolInfo): String? =
        check(order, price, symbolInfo, false, R.string.br_INVALID_SL_PRICE_FOR_ORDER)

    fun takeProfitBuy(order: Order, price: BigDecimal, symbolInfo: SymbolInfo): String? =
        check(order, price, symbolInfo, false, R.string.br_INVALID_TP_PRICE_FOR_ORDER)

    fun takeProfitSell(order: Order, price: BigDecimal, symbolInfo: SymbolInfo): String? =
        check(order, price, symbolInfo, true, R.string.br_INVALID_TP_PRICE_FOR_ORDER)

    /** Compares with the order's price; a market order (no price) with the price it would close at now. */
    private fun check(order: Order, price: BigDecimal, symbolInfo: SymbolInfo, below: Boolean, error: Int): String? {
        val base = order.price?.takeIf { it.signum() != 0 } ?: symbolInfo.getCurrentPrice(order.side)
        if (base.signum() == 0) return null
        val compare = price.compareTo(base)
        return if (if (below) compare < 0 else compare > 0) null else StringManager.getString(error)
    }
}
