package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.keys.SymbolID

/** One instrument of a portfolio model or statistic, with its share and return. */
class PortfolioInstrument {
    var symbolId: SymbolID? = null
    /** The instrument's symbol, once the server has described it. */
    val symbolInfo: SymbolInfo?
        get() = symbolId?.let { ServerApi.repositoryManager.dataCache.symbols[it] }
    /** The number the server sends for the instrument: its share of the model, or its return in a statistic. */
    var value: Double = Double.NaN
    /** The value as the allocation screens read it (= value). */
    var percent: Double
        get() = value
        set(v) { value = v }
    /** The value as the returns screens read it (= value). */
    var `return`: Double
        get() = value
        set(v) { value = v }
    /** Key of the colour the instrument is drawn with in portfolio charts (= symbolId; none for the cash). */
    val colorKey: SymbolID?
        get() = symbolId
    /** The account's open position in the instrument, if it holds one. */
    var position: Position? = null

    val symbol: SymbolInfo?
        get() = symbolInfo
    /** The instrument's symbol (= symbolId). */
    val symbolID: SymbolID?
        get() = symbolId
    /** True for the part of the portfolio held in no symbol (its cash). */
    val isContinuous: Boolean
        get() = symbolId == null
}
