package com.lorrerel.profinanceapi.models.records

import java.math.BigDecimal
import java.util.Date

/** A fill: part or all of an order executed at a price. */
class Trade(val id: Long = 0) {
    var orderId: Long = 0
    /** The orders screen's name of [orderId]. */
    val orderID: Long
        get() = orderId
    var positionId: Long = 0
    var account: Account? = null
    var symbolInfo: SymbolInfo? = null
    var side: Int = 0
    var price: BigDecimal = BigDecimal.ZERO
    var volume: BigDecimal = BigDecimal.ZERO
    var lots: Double = 1.0
    /** Swap rate per unit and day. */
    var rate: BigDecimal = BigDecimal.ZERO
    var swapValue: Double = 0.0
    var commission: Double = 0.0
    var date: Date = Date(0)

    val accountId: Int
        get() = account?.accountId ?: -1
}
