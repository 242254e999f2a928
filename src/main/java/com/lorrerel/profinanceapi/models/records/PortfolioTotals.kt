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

    /** The sum of all symbols' values (= total). */
    val totalValue: Double get() = total
    /** Each symbol's value (= values). */
    val valuesBySymbol: Map<SymbolID, Double> get() = values
}
