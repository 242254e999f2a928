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

    val symbol: SymbolInfo?
        get() = symbolInfo
}
