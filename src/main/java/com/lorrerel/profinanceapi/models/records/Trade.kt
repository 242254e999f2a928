package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.keys.SymbolID
import java.math.BigDecimal

/**
 * A fill: part or all of an order executed at a price. Its symbol, account, side, price and date
 * are those of a market operation (the filled orders' rows read it as one).
 */
class Trade(val id: Long = 0, symbolID: SymbolID? = null) : MarketOperation(symbolID) {
    var orderId: Long = 0
    /** The orders screen's name of [orderId]. */
    val orderID: Long
        get() = orderId
    var positionId: Long = 0
    var volume: BigDecimal = BigDecimal.ZERO
    var lots: Double = 1.0
    /** Swap rate per unit and day. */
    var rate: BigDecimal = BigDecimal.ZERO
    var swapValue: Double = 0.0
    var commission: Double = 0.0
    /** A closing fill's realized profit or loss in the account's currency; null for a fill that opens a position. */
    var profit: Double? = null
}
