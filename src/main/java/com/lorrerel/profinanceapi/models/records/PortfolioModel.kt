package com.lorrerel.profinanceapi.models.records

/** A portfolio model of a trading system: its instruments and their target allocation. */
class PortfolioModel {
    var id: Int = 0
    var name: String? = null
    var title: String? = null
    val instruments = ArrayList<PortfolioInstrument>()
    val totals = PortfolioTotals()
}
