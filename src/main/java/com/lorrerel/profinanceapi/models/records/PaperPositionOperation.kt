package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.utils.numbers.toBigDecimalSafe
import java.math.BigDecimal

/**
 * A paper (what-if) position in an option: an amount in lots bought or sold at a price, which
 * the option master's chart values over the underlier's price (OptionSeriesCalculator).
 */
class PaperPositionOperation(symbolID: SymbolID) : MarketOperation(symbolID) {
    /** The account's asset id the position belongs to. */
    var quoteType: Int = 0

    /** The side: 0 buys (SIDE_BUY), 1 sells. */
    var operationType: Int
        get() = side
        set(value) {
            side = value
        }

    /** The annual interest rate, as a fraction, the option is priced with. */
    var interestRatePercent: Double = 0.0

    /** The currency the position's profit and loss is counted in. */
    var currency: String = ""

    /** The price taken when the option's own is unknown: its previous day's settlement, else 0. */
    val defaultPrice: BigDecimal
        get() = symbolInfo?.quote?.prevDaySettementPrice?.toBigDecimalSafe() ?: BigDecimal.ZERO
}
