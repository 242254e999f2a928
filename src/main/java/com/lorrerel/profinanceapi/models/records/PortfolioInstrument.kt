package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.keys.SymbolID

/** One instrument of a portfolio model or statistic, with its share and return. */
class PortfolioInstrument {
    var symbolId: SymbolID? = null
    var symbolInfo: SymbolInfo? = null
    var percent: Double = Double.NaN
    var `return`: Double = Double.NaN
    /** Key of the colour the instrument is drawn with in portfolio charts. */
    var colorKey: Int = 0
    /** The account's open position in the instrument, if it holds one. */
    var position: Position? = null

    val symbol: SymbolInfo?
        get() = symbolInfo
    /** The instrument's symbol (= symbolId). */
    val symbolID: SymbolID?
        get() = symbolId
}
