package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.keys.SymbolID
import java.math.BigDecimal

/**
 * The open positions of one account on one symbol as the market depth's position bar shows them:
 * lots and average open price of each side, their break-even price and their profit.
 */
class PositionsBalance(val symbolInfo: SymbolInfo) {
    var buyLots: BigDecimal = BigDecimal.ZERO
        private set
    var sellLots: BigDecimal = BigDecimal.ZERO
        private set
    var buyPrice: Double = 0.0
        private set
    var sellPrice: Double = 0.0
        private set
    /** The positions' gross profit. */
    var pnL: BigDecimal = BigDecimal.ZERO
        private set
    private var accountID = -1
    private var symbolID: SymbolID? = null

    /** Bought less sold lots. */
    val netLots: Double
        get() = buyLots.subtract(sellLots).toDouble()
    /** The price at which the net position neither gains nor loses. */
    val averagePrice: Double
        get() = if (netLots == 0.0) Double.NaN
        else (buyLots.toDouble() * buyPrice - sellLots.toDouble() * sellPrice) / netLots
    /** The profit as a number (the bar's P/L field). */
    val value: Double
        get() = pnL.toDouble()

    /** Sums the account's open positions on the symbol from the running session's cache. */
    @Synchronized
    fun recalculate(accountID: Int, symbolID: SymbolID) {
        this.accountID = accountID
        this.symbolID = symbolID
        var buyAmount = 0.0
        var sellAmount = 0.0
        var buyPricedLots = 0.0
        var sellPricedLots = 0.0
        var buys = BigDecimal.ZERO
        var sells = BigDecimal.ZERO
        var profit = BigDecimal.ZERO
        for (position in ServerApi.INSTANCE.repositoryManager.dataCache.positionsDictionary.values) {
            if (position.accountId != accountID || position.symbolID != symbolID || position.quantity.signum() == 0) continue
            if (position.isBuy) {
                buys = buys.add(position.quantity)
                if (!position.openPrice.isNaN()) {
                    buyAmount += position.quantity.toDouble() * position.openPrice
                    buyPricedLots += position.quantity.toDouble()
                }
            } else {
                sells = sells.add(position.quantity)
                if (!position.openPrice.isNaN()) {
                    sellAmount += position.quantity.toDouble() * position.openPrice
                    sellPricedLots += position.quantity.toDouble()
                }
            }
            if (!position.grossPnL.isNaN()) profit = profit.add(BigDecimal.valueOf(position.grossPnL))
        }
        buyLots = buys
        sellLots = sells
        buyPrice = if (buyPricedLots > 0.0) buyAmount / buyPricedLots else 0.0
        sellPrice = if (sellPricedLots > 0.0) sellAmount / sellPricedLots else 0.0
        pnL = profit
    }

    /** Positions or profits changed: sums them again for the same account and symbol. */
    fun reset() {
        symbolID?.let { recalculate(accountID, it) }
    }
}
