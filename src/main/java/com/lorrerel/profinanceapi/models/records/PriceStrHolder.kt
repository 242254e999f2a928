package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.utils.NumberFormatter

/**
 * The text of one price of a quote, formatted on demand from the current value, so that a holder
 * made once always shows the latest price.
 */
class PriceStrHolder(private val price: () -> Double) {

    /** The price with the symbol's precision; "-" while it is not known. */
    fun format(symbol: SymbolInfo, fixedDigits: Boolean, grouping: Boolean): String {
        val digits = symbol.precision.toInt()
        return NumberFormatter.formatDouble(price(), if (fixedDigits) digits else 0, digits, grouping)
    }

    /** The price with all the symbol's digits, without grouping (list cells). */
    fun formatValue(symbol: SymbolInfo): String = format(symbol, true, false)

    override fun toString(): String = NumberFormatter.formatDouble(price(), 0, 8, false)
}
