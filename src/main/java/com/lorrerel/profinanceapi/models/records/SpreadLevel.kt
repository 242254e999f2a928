package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.enums.FixingType
import com.lorrerel.profinanceapi.models.enums.PriceUnit
import com.lorrerel.profinanceapi.utils.PriceUtils

/** How a spread plan moves the quoted bid and ask of a symbol, in pips or basis points. */
class SpreadLevel {
    var spread: Double = 0.0
    var bidShift: Double = 0.0
    var spreadMeasure: PriceUnit = PriceUnit.PIPS
    var fixingType: FixingType = FixingType.NOT_FIXED

    /** price moved up (down for a negative shift) by shift pips, or by shift basis points of the price. */
    private fun move(price: Double, shift: Double, si: SymbolInfo): Double =
        if (spreadMeasure == PriceUnit.PIPS) si.shiftByPips(price, shift) else price + shift * price / 10000

    private fun rounded(price: Double, si: SymbolInfo, round: Boolean) = if (round) PriceUtils.round(price, si.tickSize) else price

    /**
     * The bid the client sees: moved down by the bid shift from the bid, or, when the level fixes
     * the ask or the mid, from the spreaded ask or the mid.
     */
    fun calcBid(bid: Double, ask: Double, si: SymbolInfo, round: Boolean): Double = rounded(when (fixingType) {
        FixingType.ASK -> move(calcAsk(bid, ask, si, false), -bidShift, si)
        FixingType.BID_ASK, FixingType.LIMEN -> move((bid + ask) / 2, -bidShift, si)
        else -> move(bid, -bidShift, si)
    }, si, round)

    /**
     * The ask the client sees: moved up by the spread from the ask, or, when the level fixes the
     * bid or the mid, from the spreaded bid or the mid.
     */
    fun calcAsk(bid: Double, ask: Double, si: SymbolInfo, round: Boolean): Double = rounded(when (fixingType) {
        FixingType.BID -> move(calcBid(bid, ask, si, false), spread, si)
        FixingType.BID_ASK, FixingType.LIMEN -> move((bid + ask) / 2, spread, si)
        else -> move(ask, spread, si)
    }, si, round)
}
