package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.keys.SymbolID

/** A portfolio model of a trading system: its instruments and their target allocation. */
class PortfolioModel {
    var id: Int = 0
    var name: String? = null
    var title: String? = null
    val instruments = LinkedHashMap<SymbolID, PortfolioInstrument>()
    var totals = PortfolioTotals()

    /** The model's instruments by symbol (= instruments). */
    val assets: MutableMap<SymbolID, PortfolioInstrument>
        get() = instruments
    /** The part of the model held in no symbol: its cash, with the total of those entries. */
    val totalInstrument: PortfolioInstrument
        get() = PortfolioInstrument().apply { value = totals.total }
}
