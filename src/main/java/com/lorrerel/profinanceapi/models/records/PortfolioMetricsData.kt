package com.lorrerel.profinanceapi.models.records

/** A metric of a portfolio account, as an amount and a percent, with the instruments behind it. */
class PortfolioMetricsData {
    var amount: Double? = null
    var percent: Double? = null
    val instruments = ArrayList<PortfolioInstrument>()

    val assets: List<PortfolioInstrument>
        get() = instruments
    /** The metric's return, in percent (= percent). */
    var `return`: Double?
        get() = percent
        set(v) { percent = v }
}
