package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.keys.SymbolID

/** The allocation of a portfolio model per symbol, and its sum. */
class PortfolioTotals {
    val values = LinkedHashMap<SymbolID, Double>()
    var total: Double = 0.0
        private set

    fun addTotal(value: Double) {
        total += value
    }
}
